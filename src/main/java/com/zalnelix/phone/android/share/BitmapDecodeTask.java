/*
 * Decodes an image stream at a given sample size off the UI thread. Back on the UI thread it
 * stores the full bitmap through ShareEditor.saveUploadFile and shows a scaled preview in the
 * editor's image view. A loading message is shown in onPreExecute and hidden in onPostExecute,
 * whether or not decoding worked.
 */
package com.zalnelix.phone.android.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.zalnelix.phone.android.image.BitmapUtil;
import com.zalnelix.phone.android.image.IoUtil;

import java.io.InputStream;

final class BitmapDecodeTask extends AsyncTask {
	final ShareEditor editor;
	private int sampleSize = 1;

	BitmapDecodeTask(ShareEditor shareeditor, int i) {
		super();
		editor = shareeditor;
		sampleSize = i;
	}

	/**
	 * Only the first stream is read, and a null stream gives a null bitmap. An OutOfMemoryError is
	 * logged and also yields null, and the stream is closed on both paths.
	 */
	private Bitmap decode(InputStream ainputstream[]) {
		Bitmap bitmap = null;
		InputStream inputstream = ainputstream[0];
		if(inputstream != null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// BitmapFactory reads every n-th pixel per side, so a sample size of 2 decodes a
			// 1600x1200 image as 800x600.
			options.inSampleSize = sampleSize;
			options.inJustDecodeBounds = false;
			options.inDither = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			try {
				bitmap = BitmapFactory.decodeStream(inputstream, null, options);
				IoUtil.closeQuietly(inputstream);
			} catch (OutOfMemoryError e) {
				editor.logError("读取图片时出错", e);
				IoUtil.closeQuietly(inputstream);
			}
		}
		return bitmap;
	}

	@Override
	protected final Object doInBackground(Object aobj[]) {
		return decode((InputStream[])aobj);
	}

	@Override
	protected final void onPostExecute(Object obj) {
		Bitmap bitmap = (Bitmap)obj;
		super.onPostExecute(bitmap);
		editor.hideOverlay();
		if(ShareEditor.saveUploadFile(editor, bitmap)) {
			if(editor.bitmap != null)
				editor.bitmap.recycle();
			editor.bitmap = BitmapUtil.scaleTo200(bitmap);
			if(editor.bitmap != null)
				editor.imageView.setImageBitmap(editor.bitmap);
			// The decoded bitmap is recycled after it has been saved and scaled, and it is never
			// kept on the editor.
			bitmap.recycle();
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		editor.showLoadingMessage("正在处理图片");
	}
}
