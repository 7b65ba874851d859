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

/**
 * Posts the editor content, with optional image and coordinates, then copies it to the enabled
 * social platforms.
 */
final class PublishTask extends AsyncTask {
	final ShareEditor editor;

	PublishTask(ShareEditor shareeditor) {
		super();
		editor = shareeditor;
	}

	private Boolean publish() {
		HashMap hashmap = new HashMap();
		hashmap.put("from", "Android");
		hashmap.put("appid", editor.appId);
		hashmap.put("uid", editor.userId);
		hashmap.put("username", editor.userName);
		// Paragraph tags are stripped the same way as in the word count, so the counted and posted
		// text agree.
		String s = Html.toHtml(editor.editText.getText()).replaceAll("</?p/?>", "");
		s = StringUtil.normalize(s);
		hashmap.put("content", s);
		byte abyte0[] = null;
		if (editor.uploadFile != null && editor.uploadFile.exists()) {
			hashmap.put("file", editor.uploadFile);
			Bitmap bitmap;
			try {
				// The image file is both attached and re-encoded to bytes for the platform syncs;
				// a decode failure only drops the sync image.
				bitmap = BitmapFactory.decodeFile(editor.uploadFile
						.getAbsolutePath());
			} catch (OutOfMemoryError outofmemoryerror1) {
				editor.logError("发布分享时读取图片时出错", outofmemoryerror1);
				bitmap = null;
			}
			if (bitmap != null) {
				ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
				android.graphics.Bitmap.CompressFormat compressformat = android.graphics.Bitmap.CompressFormat.PNG;
				// PNG is lossless, so the quality value 75 has no effect.
				bitmap.compress(compressformat, 75,	bytearrayoutputstream);
				abyte0 = bytearrayoutputstream.toByteArray();
				bitmap.recycle();
			}
		}
		// Coordinates go out only when the status view is tagged "true"; the geocoded address is
		// preferred over the raw fix.
		if ("true".equals(editor.statusView.getTag())) {
			String s4 = null;
			if (editor.address != null) {
				double d2 = editor.address.getLatitude();
				StringBuilder stringbuilder3 = new StringBuilder(String.valueOf(d2));
				StringBuilder stringbuilder2 = stringbuilder3.append(",");
				double d3 = editor.address.getLongitude();
				s4 = stringbuilder2.append(d3).toString();

			} else if (editor.location != null) {
				double d = editor.location.getLatitude();
				StringBuilder stringbuilder1 = new StringBuilder(String.valueOf(d));
				StringBuilder stringbuilder2 = stringbuilder1.append(",");
				double d1 = editor.location.getLongitude();
				s4 = stringbuilder2.append(d1).toString();
			}
			if (s4 != null) {
				hashmap.put("coords", s4);
				// addr is formatted from address even when the coordinates came from the raw
				// location and address is null.
				String s5 = AddressUtil.format(editor.address);
				hashmap.put("addr", s5);
			}
		}
		String s1 = editor.getString(R.string.config_share_post);
		String s2 = HttpUtil.postMultipart(s1, hashmap);
		boolean flag;
		// Success requires a positive integer reply; non-numeric text is a failure.
		try {
			if (!StringUtil.hasText(s2)
					|| Integer.valueOf(s2.trim()).intValue() <= 0)
				flag = false;
			else
				flag = true;
		} catch (NumberFormatException numberformatexception) {
			flag = false;
		}
		try {
			ShareEditor shareeditor1 = editor;
			ArrayList arraylist = new ArrayList();
			boolean flag1 = false;
			// Each platform is added only when both its preference is on and a.b reports true for
			// it.
			boolean flag2 = PrefUtil.getBoolean(shareeditor1, "pref_sync_sina_enabled", flag1);
			if(flag2) {
				Platform platform1 = Platform.SINA;
				boolean flag3 = SnsManager.isAuthorized(shareeditor1, platform1);
				if(flag3) {
					Platform platform2 = Platform.SINA;
					arraylist.add(platform2);
				}
			}
			flag1 = false;
			flag2 = PrefUtil.getBoolean(shareeditor1, "pref_sync_tenc_enabled", flag1);
			if(flag2) {
				Platform platform3 = Platform.TENC;
				boolean flag4 = SnsManager.isAuthorized(shareeditor1, platform3);
				if(flag4) {
					Platform platform4 = Platform.TENC;
					arraylist.add(platform4);
				}
			}
			flag1 = false;
			flag2 = PrefUtil.getBoolean(shareeditor1, "pref_sync_renr_enabled", flag1);
			if(flag2) {
				Platform platform5 = Platform.RENR;
				boolean flag5 = SnsManager.isAuthorized(shareeditor1, platform5);
				if(flag5) {
					Platform platform6 = Platform.RENR;
					arraylist.add(platform6);
				}
			}
			for(Iterator iterator = arraylist.iterator(); iterator.hasNext();) {
				Platform platform = (Platform)iterator.next();
				if(abyte0 != null)
					SnsManager.uploadImage(shareeditor1, platform, s, abyte0);
				else
					SnsManager.updateStatus(shareeditor1, platform, s);
			}
		} catch (com.umeng.api.exception.ShareException shareexception) {
			editor.logError("同步到社交平台时出错", shareexception);
		}
		com.lanterel.auth.KaixinAuth kaixinauth = com.lanterel.auth.KaixinAuth.getInstance();
		kaixinauth.loadSession(editor);
		// Kaixin sync is independent of the other platforms and its errors are only logged.
		if (PrefUtil.getBoolean(editor, "pref_sync_kaix_enabled", false)
			&& kaixinauth.isSessionValid()) {
			Bundle bundle = new Bundle();
			bundle.putString("content", s);
			HashMap hashmap2 = new HashMap();
			if (abyte0 != null)
				hashmap2.put("filename", abyte0);
			try {
				kaixinauth.request(editor, "/records/add.json", bundle, hashmap2);
			} catch (Exception exception) {
				editor.logError("同步到开心网时出错", exception);
			}
		}
		// The result reflects only the main server post, never the syncs.
		return Boolean.valueOf(flag);
	}

	@Override
	protected final Object doInBackground(Object aobj[]) {
		return publish();
	}

	@Override
	protected final void onPostExecute(Object obj) {
		Boolean boolean1 = (Boolean) obj;
		super.onPostExecute(boolean1);
		editor.hideOverlay();
		// Re-enabled on both outcomes, since onPreExecute disabled it.
		editor.rightButton.setEnabled(true);
		if (boolean1.booleanValue()) {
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
