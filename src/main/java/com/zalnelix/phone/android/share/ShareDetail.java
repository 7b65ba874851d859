/*
 * Displays one share in full (author, type, title, source, HTML content, tags, remark and an
 * optional large picture) and lets the user comment, like, delete their own share, or post it
 * elsewhere. onCreate takes the ShareItem from the "share" extra and finishes if it is absent.
 * Otherwise it fills the text views and wires every button. It then starts ShareImageLoadTask when
 * there is an image URL and always starts ShareDetailLoadTask; imageLoaded and detailLoaded record
 * those two loads, and imageLoaded is set at once when there is no image. loadImage fetches
 * pictures through a cache folder on external storage, and onClick turns the loaded picture and
 * the share text into a post through SnsManager or UpdateStatus4KaixinActivity.
 */
package com.zalnelix.phone.android.share;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.share.views.SpanUtil;
import com.zalnelix.phone.android.share.views.TitledView;
import com.zalnelix.phone.android.image.BitmapUtil;
import com.zalnelix.phone.android.image.FileUtil;
import com.zalnelix.phone.android.image.HttpUtil;
import com.zalnelix.phone.android.image.IoUtil;
import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.image.ResourceUtils;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.zhufu.ImageGetter;
import com.zalnelix.phone.android.zhufu.kaixin.UpdateStatus4KaixinActivity;
import com.umeng.api.sns.SnsManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShareDetail extends BaseActivity implements View.OnClickListener {
	/**
	 * Read from the UMENG_CHANNEL manifest meta-data in onCreate; stays null if the package lookup
	 * fails.
	 */
	String umengChannel = null;
	com.zalnelix.phone.android.share.model.ShareItem share = null;
	boolean likedOnLoad = false;
	String appId = "22";
	int commentCount = 0;
	List<com.zalnelix.phone.android.share.model.ShareComment> commentList = null;
	/**
	 * Built in onCreate from the share id and appended to every outgoing status text.
	 */
	String shareUrl = null;
	int totalComments = 0;
	int likeCount = 0;
	boolean liked = false;
	
	private ImageView avatarView = null;
	ImageView pictureView = null;
	ImageView imageView = null;
	TextView contentText = null;
	TextView extraLinkText = null;
	TextView labelText = null;
	TextView authorText = null;
	TextView typeText = null;
	TextView titleText = null;
	TextView sourceText = null;
	TextView tagText = null;
	LinearLayout moreView = null;
	TitledView firstSection = null;
	TitledView secondSection = null;
	//评论输入框
	LinearLayout commentBox = null;
	EditText commentInput = null;
	Button sendButton = null;
	private ImageButton emojiButton = null;
	private LinearLayout actionBar = null;
	ImageButton deleteButton = null;
	ImageButton likeButton = null;
	private ImageButton shareButton = null;
	private ImageButton sinaButton = null;
	private ImageButton qqButton = null;
	private ImageButton renrenButton = null;
	private ImageButton kaixinButton = null;

	/**
	 * Set to true in onCreate when the share has no image URL, so the image load counts as done
	 * without running.
	 */
	boolean imageLoaded = false;
	boolean detailLoaded = false;
	
	InputMethodManager inputManager = null;
	Bitmap thumbnailBitmap = null;
	/**
	 * Compressed by onClick for picture shares and recycled in onDestroy.
	 */
	Bitmap pictureBitmap = null;
	Bitmap avatarBitmap = null;
	/**
	 * Cache folder for downloaded pictures, created in onCreate; loadImage names the files inside
	 * it by URL hash.
	 */
	File imageDir = null;
	
	//照片尺寸
	public final void adjustImageSize(int imageWidth, int imageHeight) {
		// Scales the image to the full screen width while keeping its aspect ratio. Height is
		// multiplied by the screen width before dividing by the original width, so integer
		// division loses little. On a 480-pixel screen an 800×600 image becomes 600*480/800 = 360
		// high and 480 wide. onCreate calls this only when both sizes are positive, so imageWidth
		// is never zero here.
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);

		int screenWidth = dm.widthPixels;
		this.logInfo("before: screenWidth=" + screenWidth + " imageWidth=" + imageWidth + " imageHeight=" + imageHeight);
		imageHeight = imageHeight * screenWidth / imageWidth;
		imageWidth = screenWidth;
		this.logInfo("after: width=" + imageWidth + " height=" + imageHeight);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageWidth, imageHeight);
		this.imageView.setLayoutParams(params);
	}

	@Override
	public View createContentView() {
		LayoutInflater inflater = this.getLayoutInflater();
		View view = inflater.inflate(R.layout.share_detail, null);
		return view;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// 选择表情
			case 1002:
				String idExt = data.getStringExtra("text");
				ImageGetter imageGetter = new ImageGetter(this);
				this.commentInput.setFocusable(true);
				// The picker's emoji id is wrapped in an img tag so ImageGetter turns it into an
				// inline image span, which is then spliced in at the cursor.
				Spanned sp = Html.fromHtml("<img src=\"" + idExt + "\"/>", imageGetter, null);
				//设置光标从插入位置结束
				int selectionStart = commentInput.getSelectionStart();
				commentInput.getText().insert(selectionStart, sp);
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	public void onClick(View view) {
		//友盟 
		ShareResultListener listener = new ShareResultListener(this);
		byte[] image = null;
		// A recycled bitmap can't be compressed, so a missing or recycled picture leaves image
		// null and the buttons fall back to text-only sharing.
		if (pictureBitmap != null && !pictureBitmap.isRecycled()) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			//图像质量：0-100
			pictureBitmap.compress(Bitmap.CompressFormat.PNG, 75, baos);
			// PNG is lossless, so compress ignores the quality of 75 and the bytes hold the full
			// picture.
			image = baos.toByteArray();
		}
		// The status is "@" plus the username plus ":" plus the displayed content, then a space
		// and share.extra when that has text, then the detail link and a fixed sign-off.
		// contentText is read back from the view, so it carries the rendered text, not the HTML
		// source.
		String status = "@" + this.share.getUsername() + ":" + this.contentText.getText().toString() + 
			(StringUtil.hasText(this.share.extra) ? " " + this.share.extra: "") + 
			" 详情:" + this.shareUrl + " (发自:#示例应用#For Android)";
		// Each of the three SnsManager buttons uses the picture call when bytes exist and the text
		// call otherwise.
		if (view == renrenButton) {
			if (image == null) {
				SnsManager.shareTextRenr(view.getContext(), status, listener);
			} else {
				SnsManager.sharePictureRenr(view.getContext(), image, status, listener);
			}
		} else if (view == sinaButton) {
			if (image == null) {
				SnsManager.shareTextSina(view.getContext(), status, listener);
			} else {
				SnsManager.sharePictureSina(view.getContext(), image, status, listener);
			}
		} else if (view == qqButton) {
			if (image == null) {
				SnsManager.shareTextTenc(view.getContext(), status, listener);
			} else {
				SnsManager.sharePictureTenc(view.getContext(), image, status, listener);
			}
		} else if (view == kaixinButton) {
			//路由到转发页面
			Intent intent = new Intent(view.getContext(), UpdateStatus4KaixinActivity.class);
			// The status page gets both the status and the picture bytes; the bytes are null when
			// no picture is loaded.
			intent.putExtra("status", status);
			intent.putExtra("picture", image);
			//此处不需要返回值，不用startActivityForResult
			this.startActivity(intent);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//友盟频道
		try {
			PackageManager pm = this.getPackageManager();
			ApplicationInfo ai;
			ai = pm.getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
			this.umengChannel = ai.metaData.getString("UMENG_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		this.setLeftButton(R.drawable.share_btn_back, null);
		this.share = (com.zalnelix.phone.android.share.model.ShareItem)this.getIntent().getSerializableExtra("share");
		// Without a ShareItem nothing can be shown, so the activity toasts and finishes; the else
		// branch holds all the remaining setup.
		if (this.share == null) {
			this.showToast("no share infomation.");
			this.finish();
		} else {
			Log.i("DEBUG", "share.ctype=" + this.share.ctype);
			this.commentList = new ArrayList();
			this.shareUrl = "http://app.example/index.php?mod=shareinfo&sid=" + this.share.id;
			this.inputManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
			// 缓存目录
			this.imageDir = new File(Environment.getExternalStorageDirectory() + "/ExampleApp/share/images");
			// mkdirs creates any missing parents and does nothing when the folder already exists.
			this.imageDir.mkdirs();
			File nomedia = new File(imageDir, ".nomedia");
			// An empty .nomedia file tells the media scanner to skip this folder, which keeps
			// cached pictures out of gallery apps; a failure to create it is only logged.
			if (!nomedia.exists()) {
				try {
					nomedia.createNewFile();
				} catch (IOException e) {
					this.logError("创建空文件.nomedia出错", e);
				}
			}

			this.avatarView = (ImageView) this.findViewById(R.id.share_photo);
			this.pictureView = (ImageView) this.findViewById(R.id.share_pic);
			this.avatarView.setOnClickListener(new AuthorClickListener(this));

			this.imageView = (ImageView) this.findViewById(R.id.detail_content_layer);
			this.contentText = (TextView) this.findViewById(R.id.detail_content);
			this.extraLinkText = (TextView) this.findViewById(R.id.share_detail_extralink);
			this.labelText = (TextView) this.findViewById(R.id.share_detail_label);

			this.authorText = (TextView) this.findViewById(R.id.detail_author);
			this.typeText = (TextView) this.findViewById(R.id.detail_type);
			this.titleText = (TextView) this.findViewById(R.id.detail_title);
			this.sourceText = (TextView) this.findViewById(R.id.detail_source);
			this.tagText = (TextView) this.findViewById(R.id.detail_tag);

			this.authorText.setText(SpanUtil.linkify(this, "@" + this.share.getUsername()));
			this.authorText.setMovementMethod(LinkMovementMethod.getInstance());
			this.typeText.setText("(" + this.share.getTypeName() + ")");
			this.titleText.setText(this.share.title);
			this.sourceText.setText("来自:" + this.share.getSource());

			this.contentText.setMovementMethod(LinkMovementMethod.getInstance());
			// When the summary has text it is put before the content, separated by an HTML line
			// break, and then the whole string is parsed as HTML.
			String content = StringUtil.hasText(this.share.summary, true) ?
				new StringBuilder(this.share.summary).append("<br />").append(this.share.content).toString() : this.share.content;
			Spanned span = Html.fromHtml(content);
			this.contentText.setText(SpanUtil.linkify(this, span));
			
			if (StringUtil.hasText(this.share.tags, true)) {
				// Splits on ASCII or full-width commas and semicolons, absorbing spaces around
				// them, and wraps each tag in #. For example, "a, b；c" becomes "标签：#a# #b# #c#".
				// With no tags, labelText keeps the visibility its layout gives it.
				String tags = "标签：#" + this.share.tags.replaceAll("\\s*[,，;；]\\s*", "# #") + "#";
				this.labelText.setText(SpanUtil.linkify(this, tags));
				this.labelText.setVisibility(View.VISIBLE);
				this.labelText.setMovementMethod(LinkMovementMethod.getInstance());
			} 
			// The remark row is shown only when the remark has text and is hidden otherwise.
			if (StringUtil.hasText(this.share.remark, true)) {
				this.tagText.setVisibility(View.VISIBLE);
				this.tagText.setText(this.share.remark);
			} else {
				this.tagText.setVisibility(View.GONE);
			}			

			// 大图
			if (StringUtil.hasText(this.share.imageUrl, true)) {
				this.imageView.setVisibility(View.VISIBLE);
				// Both sizes must be known and positive before resizing; otherwise imageView keeps
				// its layout size.
				if (this.share.imageWidth > 0 && this.share.imageHeight > 0) {
					this.adjustImageSize(this.share.imageWidth, this.share.imageHeight);
				}
			}

			// 评论
			this.firstSection = (TitledView) this.findViewById(R.id.share_section_first);
			this.secondSection = (TitledView) this.findViewById(R.id.share_section_second);
			this.commentBox = (LinearLayout) this.findViewById(R.id.share_detail_comments_layout);
			this.commentInput = (EditText) this.findViewById(R.id.share_detail_comment_content);
			this.emojiButton = (ImageButton) this.findViewById(R.id.share_detail_comment_emos);
			this.emojiButton.setOnClickListener(new EmotionsOpenDetailClickListener(this));
			this.sendButton = (Button) this.findViewById(R.id.share_detail_comment_submit);
			// 控制
			this.actionBar = (LinearLayout)this.findViewById(R.id.share_action);
			this.deleteButton = (ImageButton) this.findViewById(R.id.tool_delete);
			this.deleteButton.setOnClickListener(new ShareDeleteClickListener(this));
			// The delete button shows only when the share's userId has text and equals the id
			// stored under login_userid. An empty stored id never matches, because a userId
			// without text is rejected first.
			String userId = PrefUtil.getPref(this, "login_userid", "");
			if (this.share == null || !StringUtil.hasText(this.share.userId) || !this.share.userId.equals(userId)) {
				this.deleteButton.setVisibility(View.GONE);
			} else {
				this.deleteButton.setVisibility(View.VISIBLE);
			}
			this.likeButton = (ImageButton) this.findViewById(R.id.tool_repost);
			this.likeButton.setOnClickListener(new ShareLikeClickListener(this));
			// The like button stays disabled at this point in onCreate.
			this.likeButton.setEnabled(false);
			this.shareButton = (ImageButton) this.findViewById(R.id.tool_share);
			this.shareButton.setOnClickListener(new ShareSendClickListener(this));
			this.sinaButton = (ImageButton) this.findViewById(R.id.share_sina);
			this.sinaButton.setOnClickListener(this);
			this.qqButton = (ImageButton) this.findViewById(R.id.share_tenc);
			this.qqButton.setOnClickListener(this);
			this.renrenButton = (ImageButton) this.findViewById(R.id.share_renr);
			this.renrenButton.setOnClickListener(this);
			this.kaixinButton = (ImageButton) this.findViewById(R.id.share_kaixin);
			this.kaixinButton.setOnClickListener(this);

			this.sendButton.setOnClickListener(new ShareCommentClickListener(this));
			// Inflated without a parent; its clicks go to ShareCommentsClickListener.
			this.moreView = (LinearLayout) this.getLayoutInflater().inflate(R.layout.share_detail_more, null);
			this.moreView.setBackgroundResource(R.drawable.share_more_selector);
			// 点击更多
			this.moreView.setOnClickListener(new ShareCommentsClickListener(this));
			this.showLoadingMessage(this.getString(R.string.tip_loading));
			// 开始加载数据
			if (StringUtil.hasText(this.share.imageUrl, true)) {
				new ShareImageLoadTask(this).execute();
			} else {
				this.imageLoaded = true;
			}
			new ShareDetailLoadTask(this).execute();
		}
	}
	/**
	 * Dialog id 1 is the delete confirmation. OK goes to DeleteConfirmListener and Cancel to
	 * DismissDialogListener, and all four strings are looked up by name through ResourceUtils. Any
	 * other id falls back to the base class.
	 */
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
			case 1 :
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(ResourceUtils.getResString(this, "tip_notice"));
				builder.setMessage(ResourceUtils.getResString(this, "tip_notice_del"));
				builder.setPositiveButton(ResourceUtils.getResString(this, "menu_ok"), new DeleteConfirmListener(this));
				builder.setNegativeButton(ResourceUtils.getResString(this, "menu_cancel"), new DismissDialogListener(this));
				dialog = builder.create();
				break;
			default :
				dialog = super.onCreateDialog(id);
				break;
		}
		return dialog;
	}
	/**
	 * Recycling frees the pixel memory at once, after which the bitmaps can't be drawn or
	 * compressed; onClick checks isRecycled on the picture for this reason.
	 */
	protected void onDestroy() {
		super.onDestroy();
		if (thumbnailBitmap != null) {
			thumbnailBitmap.recycle();
		}
		if (pictureBitmap != null) {
			pictureBitmap.recycle();
		}
	}

	// 生成单条评论视图
	static View createCommentView(ShareDetail detail, com.zalnelix.phone.android.share.model.ShareComment comment) {
		// Builds one standalone comment row: the photo view is hidden, the HTML content and the
		// "@name" are linkified and made tappable, the time is shown as given, and the reply view
		// gets a listener that holds this comment. The activity is passed in because the method is
		// static and needs its inflater and context.
		View view = detail.getLayoutInflater().inflate(R.layout.share_comment_item, null);
		ImageView photoView = (ImageView) view.findViewById(R.id.share_comment_item_like);
		TextView contentView = (TextView) view.findViewById(R.id.share_comment_item_comment);
		TextView nameView = (TextView) view.findViewById(R.id.share_comment_item_author);
		TextView replyView = (TextView) view.findViewById(R.id.share_comment_item_author_reply);
		TextView timeView = (TextView) view.findViewById(R.id.share_comment_item_addtime);
		photoView.setVisibility(View.GONE);
		contentView.setText(SpanUtil.linkify(detail, Html.fromHtml(comment.content)));
		contentView.setMovementMethod(LinkMovementMethod.getInstance());
		nameView.setText(SpanUtil.linkify(detail, "@" + comment.getUsername()));
		nameView.setMovementMethod(LinkMovementMethod.getInstance());
		timeView.setText(comment.time);
		replyView.setOnClickListener(new InsertReplyClickListener(detail, comment));
		return view;
	}
	
	Bitmap loadImage(String imageUrl) {
		// Returns null when the URL has no text or when every download and decode attempt fails.
		// This method does blocking file I/O and, on a cache miss, opens a stream for the URL.
		Bitmap image = null;
		if (StringUtil.hasText(imageUrl, true)) {
			// String.hashCode is deterministic, so the same URL always maps to the same file; a
			// negative hash just gives a name starting with "-".
			String fileName = String.valueOf(imageUrl.hashCode()) + ".jpg";
			File file = new File(this.imageDir, fileName);

			// A cached file is first decoded at full size. An OutOfMemoryError there is logged and
			// leaves image null, which sends control into the sampled decode below.
			if (file.exists()) {
				try {
					image = BitmapFactory.decodeFile(file.getAbsolutePath());
				} catch (OutOfMemoryError e) {
					this.logError("解析图片数据出错", e);
				}
			} else {
				// On a cache miss the stream is only saved to the file here; the sampled decode
				// below then reads it back.
				try {
					FileUtil.saveStream(HttpUtil.openStream(imageUrl), file);
				} catch (IOException e) {
					this.logError("下载详细图片数据出错", e);
				}
			}
			// Runs after a download or after a failed full-size decode. The file is opened twice
			// because the first stream is consumed by BitmapUtil.decodeSampleSize, which is given
			// 800 and 600; the resulting inSampleSize shrinks the decode by that factor in each
			// dimension.
			if (image == null && file.exists()) {
				FileInputStream fis = null;
				try {
					fis = new FileInputStream(file);
					int sampleSize = BitmapUtil.decodeSampleSize(fis, 800, 600);
					IoUtil.closeQuietly(fis);
					
					fis = new FileInputStream(file);
					BitmapFactory.Options opts = new BitmapFactory.Options();
					opts.inSampleSize = sampleSize;
					opts.inJustDecodeBounds = false;
					opts.inDither = false;
					opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
					image = BitmapFactory.decodeStream(fis, null, opts);
					IoUtil.closeQuietly(fis);
				} catch (FileNotFoundException e) {
					this.logError("找不到缓存图片", e);
				} catch (OutOfMemoryError e) {
					this.logError("解析图片数据出错", e);
					IoUtil.closeQuietly(fis);
				}
			}
			// Any successful decode is written back over the cache file as JPEG at quality 100, so
			// later calls find a file of the decoded, possibly downsampled, size. The stream is
			// closed in finally even when opening it fails.
			if (image != null) {
				FileOutputStream fos = null;
				try {
					fos = new FileOutputStream(file);
					image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				} catch (FileNotFoundException e) {
					this.logError("缓存图片文件出错", e);
				} finally {
					IoUtil.closeQuietly(fos);
				}
			}
		}
		return image;
	}
}
