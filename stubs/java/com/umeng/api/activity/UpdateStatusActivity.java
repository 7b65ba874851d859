// Stands in for the Umeng share SDK's compose screen: edits the text SnsManager was asked to share, adds
// faces, and posts it (with the picture, if any) through SnsManager, reporting to SnsManager.callback; an
// unbound platform is signed in first (OauthActivity), a relay error is shown by ShareHttp.handleError.
package com.umeng.api.activity;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Selection;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.api.exception.ShareException;
import com.umeng.api.sns.AuthListener;
import com.umeng.api.sns.Platform;
import com.umeng.api.sns.ShareStatus;
import com.umeng.api.sns.SnsManager;
import com.umeng.api.util.ContentType;
import com.umeng.api.util.FaceAdapter;
import com.umeng.api.util.ShareHttp;
import com.umeng.api.util.ShareSession;
import com.umeng.api.util.ShareUtils;

public class UpdateStatusActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener, Html.ImageGetter, AuthListener {

	private Platform platform;
	private EditText editText;
	private GridView faceGrid;
	private Button facesButton;
	private Button topicButton;
	private Button fromButton;
	private Button sendButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		platform = ShareSession.platform;
		String name = platform.name().toLowerCase();
		setContentView(ShareUtils.getResourceId(this, "layout", "umeng_share_update"));
		((TextView) view("title")).setText(ShareUtils.getResourceString(this, "umeng_share_shareto_" + name));
		view("wordCount").setVisibility(View.GONE);
		((TextView) view("nickName")).setText(getSharedPreferences("SNS", MODE_PRIVATE).getString(name + "_nick", ""));
		editText = (EditText) view("edit");
		editText.setText(ShareSession.text);
		if (ShareSession.contentType == ContentType.PICTURE) {
			ImageView imageView = (ImageView) view("image");
			imageView.setImageBitmap(BitmapFactory.decodeByteArray(ShareSession.picture, 0, ShareSession.picture.length));
			imageView.setVisibility(View.VISIBLE);
		}
		faceGrid = (GridView) view("gridView");
		faceGrid.setAdapter(new FaceAdapter(this, platform));
		faceGrid.setOnItemClickListener(this);
		facesButton = (Button) view("btnFaces");
		topicButton = (Button) view("btnTopic");
		fromButton = (Button) view("btnFrom");
		sendButton = (Button) view("btnSend");
		facesButton.setOnClickListener(this);
		topicButton.setOnClickListener(this);
		fromButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
	}

	private View view(String idName) {
		return findViewById(ShareUtils.getResourceId(this, "id", idName));
	}

	private void insert(String text) {
		int start = editText.getSelectionStart();
		editText.getText().insert(start, text);
		Selection.setSelection(editText.getText(), start + 1, start + 6);
	}

	private void toast(String stringName) {
		Toast.makeText(this, ShareUtils.getResourceString(this, stringName), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onClick(View v) {
		if (v == facesButton) {
			faceGrid.setVisibility(faceGrid.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		} else if (v == topicButton) {
			insert("#请输入话题#");
		} else if (v == fromButton) {
			insert("@请输入昵称 ");
		} else if (v == sendButton) {
			send();
		}
	}

	private void send() {
		String html = Html.toHtml(editText.getText()).replaceAll("</?p/?>", "").replaceAll("<br/?>", "");
		String text = ShareUtils.stripHtml(html).replace("&lt;", "<").replace("&gt;", ">").replace("&nbsp;", " ").replace("&amp;", "&");
		if (text.length() == 0) {
			toast("umeng_share_update_contentEmpty");
			return;
		}
		sendButton.setEnabled(false);
		new SendTask().execute(text);
	}

	@Override
	public void onComplete(Bundle values, Platform platform) {
		send();
	}

	@Override
	public void onError(ShareException e, Platform platform) {
		toast("umeng_share_snsservice_oauthFailed");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		editText.getText().insert(editText.getSelectionStart(),
				Html.fromHtml("<img src='" + FaceAdapter.resourceIds[position] + "'/>", this, null));
		faceGrid.setVisibility(View.GONE);
	}

	@Override
	public Drawable getDrawable(String source) {
		Drawable drawable = getResources().getDrawable(Integer.parseInt(source));
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		return drawable;
	}

	private class SendTask extends AsyncTask<String, Void, Object> {

		@Override
		protected Object doInBackground(String... text) {
			try {
				if (!SnsManager.isAuthorized(UpdateStatusActivity.this, platform)) {
					return null;
				}
				if (ShareSession.contentType == ContentType.PICTURE) {
					return SnsManager.uploadImage(UpdateStatusActivity.this, platform, text[0], ShareSession.picture);
				}
				return SnsManager.updateStatus(UpdateStatusActivity.this, platform, text[0]);
			} catch (ShareException e) {
				return e;
			}
		}

		@Override
		protected void onPostExecute(Object result) {
			sendButton.setEnabled(true);
			if (result == null) {
				SnsManager.listener = UpdateStatusActivity.this;
				ShareHttp.startOauth(UpdateStatusActivity.this);
				return;
			}
			if (result instanceof ShareException) {
				ShareHttp.handleError((ShareException) result);
				SnsManager.callback.onError((ShareException) result, platform);
				return;
			}
			ShareStatus status = (ShareStatus) result;
			SnsManager.callback.onStatus(status, platform);
			if (status == ShareStatus.UPDATED || status == ShareStatus.REPEATED) {
				ShareSession.sent = true;
				finish();
			} else {
				toast(status == ShareStatus.FILE_TO_LARGE ? "umeng_share_update_fileToLarge"
						: status == ShareStatus.SEND_TIME_EXTENDS_LIMIT ? "umeng_share_update_extendsSendLimit"
						: "umeng_share_update_networkUnavailable");
			}
		}
	}
}
