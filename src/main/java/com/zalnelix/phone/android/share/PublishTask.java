/*
 * Publishes the editor's share in the background. It builds multipart parameters from the app and
 * user ids, the text converted to HTML without paragraph tags, the image file and, when location
 * is on, coordinates and an address, then posts them. It then mirrors the text and image to each
 * social platform the user enabled. The outcome depends only on the server reply, because sync
 * errors are logged and leave it unchanged. On success the UI thread clears the editor, deletes
 * the upload file, sets RESULT_OK and finishes.
 */
package com.zalnelix.phone.android.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;

import com.zalnelix.phone.android.image.AddressUtil;
import com.zalnelix.phone.android.image.FileUtil;
import com.zalnelix.phone.android.image.HttpUtil;
import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.image.StringUtil;
import com.umeng.api.sns.Platform;
import com.umeng.api.sns.SnsManager;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

final class PublishTask extends AsyncTask {
	final ShareEditor editor;

	PublishTask(ShareEditor shareeditor) {
		super();
		editor = shareeditor;
	}

	private Boolean publish() {
		HashMap params = new HashMap();
		params.put("from", "Android");
		params.put("appid", editor.appId);
		params.put("uid", editor.userId);
		params.put("username", editor.userName);
		// The regex removes opening, closing and self-closing p tags, so "<p>hi</p>" becomes "hi".
		String content = Html.toHtml(editor.editText.getText()).replaceAll("</?p/?>", "");
		content = StringUtil.normalize(content);
		params.put("content", content);
		// Holds PNG bytes of the upload image for the social sync. It stays null when there is no
		// file or decoding fails, and then only text is synced.
		byte[] image = null;
		if (editor.uploadFile != null && editor.uploadFile.exists()) {
			params.put("file", editor.uploadFile);
			Bitmap bitmap;
			try {
				bitmap = BitmapFactory.decodeFile(editor.uploadFile
						.getAbsolutePath());
			} catch (OutOfMemoryError outofmemoryerror1) {
				editor.logError("发布分享时读取图片时出错", outofmemoryerror1);
				bitmap = null;
			}
			if (bitmap != null) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				// PNG is lossless, so the quality value 75 does not affect the output.
				bitmap.compress(Bitmap.CompressFormat.PNG, 75, out);
				image = out.toByteArray();
				bitmap.recycle();
			}
		}
		// Location is attached only when the status view's tag equals the string "true".
		if ("true".equals(editor.statusView.getTag())) {
			String coords = null;
			// Coordinates from the geocoded address take precedence over the raw fix, so latitude
			// 31.2 and longitude 121.5 give "31.2,121.5". The addr value is formatted from
			// editor.address even when only the raw location exists.
			if (editor.address != null) {
				coords = editor.address.getLatitude() + "," + editor.address.getLongitude();
			} else if (editor.location != null) {
				coords = editor.location.getLatitude() + "," + editor.location.getLongitude();
			}
			if (coords != null) {
				params.put("coords", coords);
				params.put("addr", AddressUtil.format(editor.address));
			}
		}
		String url = editor.getString(R.string.config_share_post);
		String reply = HttpUtil.postMultipart(url, params);
		boolean success;
		// Success requires a positive integer reply; non-numeric text is a failure.
		try {
			// The reply is trimmed before parsing, so " 12 " counts as success while "0" or "ok"
			// count as failure.
			if (!StringUtil.hasText(reply)
					|| Integer.valueOf(reply.trim()).intValue() <= 0)
				success = false;
			else
				success = true;
		} catch (NumberFormatException numberformatexception) {
			success = false;
		}
		try {
			ArrayList arraylist = new ArrayList();
			// Each platform is added only when both its preference is on and SnsManager.isAuthorized
			// reports true for it.
			if(PrefUtil.getBoolean(editor, "pref_sync_sina_enabled", false)) {
				if(SnsManager.isAuthorized(editor, Platform.SINA)) {
					arraylist.add(Platform.SINA);
				}
			}
			if(PrefUtil.getBoolean(editor, "pref_sync_tenc_enabled", false)) {
				if(SnsManager.isAuthorized(editor, Platform.TENC)) {
					arraylist.add(Platform.TENC);
				}
			}
			if(PrefUtil.getBoolean(editor, "pref_sync_renr_enabled", false)) {
				if(SnsManager.isAuthorized(editor, Platform.RENR)) {
					arraylist.add(Platform.RENR);
				}
			}
			// A platform gets the image and text together when image bytes exist, and the text
			// alone otherwise.
			for(Iterator iterator = arraylist.iterator(); iterator.hasNext();) {
				Platform platform = (Platform)iterator.next();
				if(image != null)
					SnsManager.uploadImage(editor, platform, content, image);
				else
					SnsManager.updateStatus(editor, platform, content);
			}
		} catch (com.umeng.api.exception.ShareException shareexception) {
			editor.logError("同步到社交平台时出错", shareexception);
		}
		// The Kaixin sync has its own catch outside the block above. It runs only when its
		// preference is on and the loaded session is valid, and it attaches the image under the
		// key "filename" when one exists.
		com.lanterel.auth.KaixinAuth kaixinauth = com.lanterel.auth.KaixinAuth.getInstance();
		kaixinauth.loadSession(editor);
		if (PrefUtil.getBoolean(editor, "pref_sync_kaix_enabled", false)
			&& kaixinauth.isSessionValid()) {
			Bundle bundle = new Bundle();
			bundle.putString("content", content);
			HashMap files = new HashMap();
			if (image != null)
				files.put("filename", image);
			try {
				kaixinauth.request(editor, "/records/add.json", bundle, files);
			} catch (Exception exception) {
				editor.logError("同步到开心网时出错", exception);
			}
		}
		return Boolean.valueOf(success);
	}

	@Override
	protected final Object doInBackground(Object aobj[]) {
		return publish();
	}

	@Override
	protected final void onPostExecute(Object obj) {
		Boolean result = (Boolean) obj;
		super.onPostExecute(result);
		editor.hideOverlay();
		// The send button is re-enabled on both outcomes, undoing the disable in onPreExecute.
		editor.rightButton.setEnabled(true);
		if (result.booleanValue()) {
			// publishCount grows only on a successful publish.
			editor.publishCount++;
			if (editor.uploadFile != null
				&& editor.uploadFile.exists())
				FileUtil.delete(editor.uploadFile);
			editor.editText.setText("");
			if ("true".equals(editor.statusView.getTag()))
				editor.toggleButton.performClick();
			editor.imageView.setImageResource(R.drawable.share_placeholder);
			editor.showNotice("发表成功");
			editor.setResult(ShareEditor.RESULT_OK);
			editor.finish();
		} else {
			editor.showNotice("发表失败，请检查是否打开网络连接或稍后再试");
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		editor.showLoadingMessage(editor.getString(R.string.share_tip_data_sendding));
		editor.rightButton.setEnabled(false);
	}
}
