/*
 * Shows the comments of one share in a list whose footer acts both as a "more" button and as a
 * loading indicator, with an optional quoted text above and a comment box below. onCreate reads
 * the type, share id, comment id and quote from the intent, wires the views, then starts
 * CommentsLoadTask. showLoading and hideLoading switch the footer between its loading and idle
 * states. The emoji picker answers through onActivityResult, which inserts the chosen image into
 * the input, and the five-thread executor created in onCreate is shut down in onDestroy.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.share.views.SpanUtil;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.zhufu.ImageGetter;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShareCommentsActivity extends BaseActivity {
	/**
	 * Read from the "type" intent extra; the value 2 hides the comment box in onCreate, leaving
	 * the list without an input.
	 */
	int type = 0;
	String shareId = null;
	String commentId = null;
	private String quote = null;
	private RelativeLayout quoteContainer = null;
	private TextView quoteText = null;

	LinkedList comments = new LinkedList();
	ListView commentList = null;
	CommentAdapter commentAdapter = null;
	private LinearLayout footerView = null;
	private ProgressBar progressBar = null;
	private TextView footerText = null;
	//评论输入框
	private LinearLayout commentBox = null;
	EditText commentInput = null;
	Button sendButton = null;
	private ImageButton emojiButton = null;

	/**
	 * Created in onCreate and shut down in onDestroy; null until onCreate runs.
	 */
	ExecutorService executor = null;
	ImageLoadListener callback = new ShareCommentsImageListener(this);

	public View createContentView() {
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.share_comments, null);
		return view;
	}
	/**
	 * Returns true only when this call switched the footer from idle to loading. If the progress
	 * bar was already visible nothing changes and it returns false, so the result tells whether a
	 * load was already under way.
	 */
	public final boolean showLoading() {
		boolean running = this.progressBar.getVisibility() == View.VISIBLE;
		if (!running) {
			this.progressBar.setVisibility(View.VISIBLE);
			this.footerText.setText(getString(R.string.tip_loading));
		}
		return ! running;
	}
	/**
	 * Restores the idle footer: hides the spinner and puts back the tip_more text. onCreate calls
	 * it once to give the footer its initial state.
	 */
	public final void hideLoading() {
		this.progressBar.setVisibility(View.GONE);
		this.footerText.setText(getString(R.string.tip_more));
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				// 选择表情
				case 1002:
					// The picker's "text" extra becomes the src of an img tag, which Html.fromHtml
					// resolves through ImageGetter into an image span.
					String idExt = data.getStringExtra("text");
					ImageGetter imageGetter = new ImageGetter(this);
					this.commentInput.setFocusable(true);
					
					Spanned sp = Html.fromHtml("<img src=\"" + idExt + "\"/>", imageGetter, null);
					//设置光标从插入位置结束
					int selectionStart = commentInput.getSelectionStart();
					// Inserts at the cursor rather than appending, so the emoji lands where the
					// user was typing.
					commentInput.getText().insert(selectionStart, sp);
					break;
				default:
					break;
			}
		}
	}	
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		this.type = intent.getIntExtra("type", 0);
		this.shareId = intent.getStringExtra("sid");
		this.commentId = intent.getStringExtra("cid");
		this.quote = intent.getStringExtra("quote");
		
		this.executor = Executors.newFixedThreadPool(5);

		this.setLeftButton(R.drawable.share_btn_back, null);
		this.setTitle("评论");
		this.quoteContainer = (RelativeLayout) this.findViewById(R.id.share_photo_container);
		this.quoteText = (TextView) this.findViewById(R.id.share_quote);
		// The quote panel appears only when the quote has text; the quote is parsed as HTML, its
		// links are made clickable, and LinkMovementMethod lets taps reach those links.
		if (StringUtil.hasText(this.quote, true)) {
			this.quoteContainer.setVisibility(View.VISIBLE);
			Spanned span = Html.fromHtml(this.quote);
			this.quoteText.setText(SpanUtil.linkify(this, span));
			this.quoteText.setMovementMethod(LinkMovementMethod.getInstance());
		} else {
			this.quoteContainer.setVisibility(View.GONE);
		}
		
		this.commentList = (ListView) this.findViewById(android.R.id.list);
		this.commentBox = (LinearLayout) this.findViewById(R.id.share_commentlist_reply_layout);
		this.commentInput = (EditText) this.findViewById(R.id.share_commentlist_comment);
		this.sendButton = (Button) this.findViewById(R.id.share_commentlist_submit);
		this.emojiButton = (ImageButton) this.findViewById(R.id.share_commentlist_emos);
		this.emojiButton.setOnClickListener(new EmotionsOpenClickListener(this));
		this.sendButton.setOnClickListener(new SendCommentClickListener(this));
		if (this.type == 2) {
			this.commentBox.setVisibility(View.GONE);
		}
		//添加 footer view
		this.footerView = (LinearLayout) this.getLayoutInflater().inflate(R.layout.listview_footer, null);
		this.footerView.setBackgroundResource(R.drawable.share_more_selector);
		this.progressBar = (ProgressBar) this.footerView.findViewById(R.id.list_load_progress);
		this.footerText = (TextView) this.footerView.findViewById(R.id.list_load_text);
		this.hideLoading();
		//add List view footer
		this.commentList.addFooterView(this.footerView, null, true);
		//comments
		this.commentAdapter = new CommentAdapter(this, this);
		// The footer was added before setAdapter because older Android versions throw if
		// addFooterView is called after an adapter is set.
		this.commentList.setAdapter(this.commentAdapter);
		// A cache color hint of 0 (transparent) keeps the list from painting a solid color behind
		// rows while scrolling.
		this.commentList.setCacheColorHint(0);
		//点击更多
		this.footerView.setOnClickListener(new RefreshCommentsClickListener(this));
		//load comments
		new CommentsLoadTask(this).execute();
	}
	/**
	 * shutdown lets already submitted tasks finish but rejects new ones; the null check covers a
	 * pool that was never created.
	 */
	protected void onDestroy() {
		super.onDestroy();
		if (this.executor != null) {
			if (!this.executor.isShutdown()) {
				this.executor.shutdown();
			}
		}
	}
}
