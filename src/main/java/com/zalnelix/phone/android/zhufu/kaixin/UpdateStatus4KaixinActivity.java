/*
 * Lets the user edit and post a status to Kaixin, optionally with a picture, where both arrive as
 * intent extras. Tapping send either starts authorization through AuthListener, when no valid
 * session exists, or converts the text and runs PublishTask, whose result goes to PublishHandler.
 * After a login, GetUserInfoTask reports to UserInfoHandler, which shows and caches the account
 * name. Helper buttons insert emoticons, a topic template or a mention template at the cursor. The
 * back key first closes the emoticon grid and otherwise asks for confirmation before leaving.
 */
package com.zalnelix.phone.android.zhufu.kaixin;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanterel.auth.KaixinAuth;
import com.zalnelix.phone.android.image.ResourceUtils;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.share.BaseActivity;

public class UpdateStatus4KaixinActivity extends BaseActivity implements
		View.OnClickListener {

	private String status = null;
	/**
	 * Raw image bytes from the "picture" extra; they are both previewed and passed unchanged to
	 * PublishTask.
	 */
	private byte[] picture = null;
	/**
	 * While false, the back key asks for confirmation instead of leaving.
	 */
	boolean contentSent = false;

	private TextView shareTitleView = null;
	private TextView wordCountView = null;
	EditText editText = null;
	TextView nickNameView = null;
	private ImageView imageView = null;
	private Bitmap bitmap = null;

	GridView faceGrid = null;

	private Button facesButton = null;
	private Button topicButton = null;
	private Button fromButton = null;
	Button sendButton = null;

	String userName;// 用户昵称

	/**
	 * All three are created with the activity, and the two Handlers bind to the looper of the
	 * thread that constructs the activity.
	 */
	Handler userInfoHandler = new UserInfoHandler(this);
	private Handler publishHandler = new PublishHandler(this);
	private com.lanterel.auth.listener.KaixinAuthListener authListener = new AuthListener(this);

	private void hideFaceGrid() {
		if (faceGrid != null && faceGrid.getVisibility() == View.VISIBLE) {
			faceGrid.setVisibility(View.GONE);
		}
	}

	@Override
	public final View createContentView() {
		// The layout is looked up by name at runtime through ResourceUtils rather than through a
		// compiled R field.
		View v = getLayoutInflater().inflate(
				ResourceUtils.getIdentifier(this, "layout", "umeng_share_update"),
				null);
		return v;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		status = intent.getStringExtra("status");
		picture = intent.getByteArrayExtra("picture");
		hideTitleBar();
		shareTitleView = (TextView) ResourceUtils.findViewByName(this, "title");// 分享到
		wordCountView = (TextView) ResourceUtils.findViewByName(this,
				"wordCount");
		editText = (EditText) ResourceUtils.findViewByName(this, "edit");
		nickNameView = (TextView) ResourceUtils.findViewByName(this,
				"nickName");
		imageView = (ImageView) ResourceUtils.findViewByName(this, "image");
		faceGrid = (GridView) ResourceUtils.findViewByName(this,
				"gridView");

		facesButton = (Button) ResourceUtils.findViewByName(this,
				"btnFaces");
		topicButton = (Button) ResourceUtils.findViewByName(this,
				"btnTopic");
		fromButton = (Button) ResourceUtils.findViewByName(this,
				"btnFrom");
		sendButton = (Button) ResourceUtils.findViewByName(this, "btnSend");

		shareTitleView.setText("分享到开心网");
		wordCountView.setVisibility(View.GONE);
		KaixinAuth auth = KaixinAuth.getInstance();
		// The stored session must be loaded before isSessionValid can reflect an earlier login.
		auth.loadSession(this);
		if (!auth.isSessionValid()) {
			// not authenticated ever
			nickNameView.setText("当前账号：尚未绑定");
		} else {
			// already had, go ahead.
			if (StringUtil.isNotEmpty(auth.getUserName())) {
				// if cached nick name exists, show it
				String displayName = auth.getUserName();
				nickNameView.setText("当前账号：" + displayName);
			} else {
				nickNameView.setText("当前账号：未知");
			}
		}

		// 表情,话题,@
		faceGrid
				.setAdapter(new com.umeng.api.util.FaceAdapter(this, com.umeng.api.sns.Platform.RENR));
		faceGrid.setOnItemClickListener(new FaceItemClickListener(this));

		editText.setText(StringUtil.safeString(status));
		if (picture != null) {
			// If decoding fails, bitmap stays null and the preview stays hidden.
			bitmap = BitmapFactory.decodeByteArray(picture, 0, picture.length);
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
				imageView.setVisibility(View.VISIBLE);
			}
		}

		facesButton.setOnClickListener(this);
		topicButton.setOnClickListener(this);
		fromButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (this.bitmap != null) {
			// The preview bitmap belongs to this activity and is freed when it is destroyed.
			this.bitmap.recycle();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (faceGrid.getVisibility() == View.VISIBLE) {
				faceGrid.setVisibility(View.GONE);
			} else if (!contentSent) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(this);
				dialog.setIcon(android.R.drawable.ic_dialog_alert);
				dialog.setTitle("提示");
				dialog.setMessage("编辑内容尚未发送，确认返回？");
				dialog.setNegativeButton("取消", new CancelClickListener(this));
				dialog.setPositiveButton("确定", new ConfirmClickListener(this));
				dialog.create().show();
			}
			// Returning true consumes the back key, so leaving happens only through
			// ConfirmClickListener.
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == facesButton) {
			if (faceGrid.getVisibility() != View.VISIBLE) {
				faceGrid.setVisibility(View.VISIBLE);
			} else {
				faceGrid.setVisibility(View.GONE);
			}
		} else if (v == topicButton) {
			hideFaceGrid();
			editText.setFocusable(true);
			// 在光标之后插入#请输入话题#
			int start = editText.getSelectionStart();
			editText.getText().insert(start, "#请输入话题#");
			// 请输入话题
			Selection.setSelection(editText.getText(), start + 1, start + 6);
		} else if (v == fromButton) {
			hideFaceGrid();
			editText.setFocusable(true);
			// 在光标之后插入@请输入昵称
			int start = editText.getSelectionStart();
			editText.getText().insert(start, "@请输入昵称 ");
			// 请输入昵称
			Selection.setSelection(editText.getText(), start + 1, start + 6);
		} else if (v == sendButton) {
			hideFaceGrid();

			KaixinAuth auth = KaixinAuth.getInstance();
			auth.loadSession(this);
			if (!auth.isSessionValid()) {
				// not authenticated ever,authenticate and get the token and
				// secret
				auth.authorize(this, new String[] { "basic", "create_records" },
						authListener);
			} else {
				// already had, go ahead.
				// publish content
				// html to plain text
				String contentHtml2 = Html.toHtml(editText.getText());
				// 去掉默认的段落标记<p>和</p>
				contentHtml2 = contentHtml2.replaceAll("</?p/?>", "");
				// remove <br> tags
				contentHtml2 = contentHtml2.replaceAll("<br/?>", "");
				String contentText = com.umeng.api.util.ShareUtils.stripHtml(contentHtml2);
				contentText = StringUtil.clean(contentText);
				PublishTask task = new PublishTask(this);
				// The picture may be null. PublishHandler receives the result.
				task.execute(KaixinAuth.getInstance(), publishHandler, contentText,
						picture, v.getContext());
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 0 is the one onOptionsItemSelected handles.
		menu.add(0, 0, 0, "重新绑定账户");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 0:
			KaixinAuth auth = KaixinAuth.getInstance();
			KaixinAuth.clearStoredSession(this);
			// Clearing the stored session and the in-memory token makes authorize start a fresh
			// login instead of reusing the old account.
			auth.setAccessToken((String) null);
			auth.authorize(this, new String[] { "basic", "create_records" },
					authListener);
			return true;
		default:
			return false;
		}
	}

}
