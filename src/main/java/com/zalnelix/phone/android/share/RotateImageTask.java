/*
 * Rotates the editor's upload image by a given number of degrees off the UI thread. It then saves
 * the result through ShareEditor.saveUploadFile and shows a preview scaled to at most 200 pixels.
 * While it runs, the two rotate buttons and the delete button are disabled and a loading message
 * is shown, and onPostExecute re-enables them. With no upload file on disk, the task cancels
 * itself before running.
 */
package com.zalnelix.phone.android.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.zalnelix.phone.android.image.BitmapUtil;
import com.zalnelix.phone.android.image.IoUtil;

final class RotateImageTask extends AsyncTask {
	final ShareEditor editor;

	RotateImageTask(ShareEditor shareeditor, int i) {
		super();
		editor = shareeditor;
		degrees = i;
	}

	private int degrees = 0;

	/**
	 * An OutOfMemoryError is logged instead of propagating, and the method still returns the
	 * current value of bitmap.
	 */
	private Bitmap rotate() {
		Bitmap bitmap = null;
		try {
			String s = editor.uploadFile.getAbsolutePath();
			bitmap = BitmapFactory.decodeFile(s);
			bitmap = IoUtil.rotate(bitmap, degrees);
		} catch (OutOfMemoryError outofmemoryerror) {
			editor.logError("旋转图片时出错", outofmemoryerror);
		}
		return bitmap;
	}

	@Override
	protected final Object doInBackground(Object aobj[]) {
		return rotate();
	}

	@Override
	protected final void onPostExecute(Object obj) {
		Bitmap bitmap = (Bitmap)obj;
		super.onPostExecute(bitmap);
		editor.hideOverlay();
		editor.rotateLeftButton.setEnabled(true);
		editor.rotateRightButton.setEnabled(true);
		editor.deleteImageButton.setEnabled(true);
		if(ShareEditor.saveUploadFile(editor, bitmap)) {
			if(editor.bitmap != null)
				editor.bitmap.recycle();
			editor.bitmap = BitmapUtil.scaleToMax(bitmap, 200);
			if(editor.bitmap != null)
				editor.imageView.setImageBitmap(editor.bitmap);
			bitmap.recycle();
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		if(editor.uploadFile != null && editor.uploadFile.exists()) {
			editor.rotateLeftButton.setEnabled(false);
			editor.rotateRightButton.setEnabled(false);
			editor.deleteImageButton.setEnabled(false);
			editor.showLoadingMessage("正在处理图片");
		} else {
			// Cancelling before doInBackground starts means neither rotate nor onPostExecute runs,
			// so the buttons stay enabled and no overlay is shown.
			cancel(true);
		}
	}
}
