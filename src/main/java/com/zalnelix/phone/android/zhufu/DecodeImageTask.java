package com.zalnelix.phone.android.zhufu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.zalnelix.phone.android.image.IoUtil;

import java.io.InputStream;

/**
 * 解码图片，并裁剪为中间的正方形部分
 *
 */
final class DecodeImageTask extends AsyncTask {
	/**
	 * The result is handed back to this activity on the UI thread in onPostExecute.
	 */
	final MyInfoEditor activity;
	/* 采样尺寸 -- 数值越大，显示的图片越模糊 */
	private int sampleSize = 1;
	
	DecodeImageTask(MyInfoEditor activity, int sampleSize) {
		super();
		this.activity = activity;
		this.sampleSize = sampleSize;
	}

	/**
	 * Only params[0] is read, and a null stream gives null. The result is a square whose side is
	 * the shorter edge of the subsampled image.
	 */
	private Bitmap decodeBitmap(InputStream... params) {
		Bitmap image = null;
		InputStream stream = params[0];
		if(stream != null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			/*
			 * If set to a value > 1, requests the decoder to subsample the
			 * original image, returning a smaller image to save memory. The
			 * sample size is the number of pixels in either dimension that
			 * correspond to a single pixel in the decoded bitmap. For example,
			 * inSampleSize == 4 returns an image that is 1/4 the width/height
			 * of the original, and 1/16 the number of pixels. Any value <= 1 is
			 * treated the same as 1. Note: the decoder uses a final value based
			 * on powers of 2, any other value will be rounded down to the
			 * nearest power of 2.
			 */
			options.inSampleSize = sampleSize;
			// A full decode, not bounds only, so there are pixels to crop.
			options.inJustDecodeBounds = false;
			options.inDither = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			
			/*
			decodes an input stream into a bitmap. If the input stream is null, or cannot be
			used to decode a bitmap, the function returns null. The stream's position will be
			where ever it was after the encoded data was read.
			*/
			Bitmap tempImage = BitmapFactory.decodeStream(stream, null, options);
			// The stream is closed here whether or not decoding succeeded, so callers must not
			// reuse it.
			IoUtil.close(stream);
			if(tempImage != null) {
				//获取头像图片的最小边长:找到头像图片较短的边作为正方形的边长，再作他用 
				int width = tempImage.getWidth();
				int height = tempImage.getHeight();
				
				// Example: an 800x600 image gives a 600x600 crop at x=(800-600)/2=100, y=0. A
				// 600x800 image gives x=0, y=100.
				Log.i( "MyInfoEditor", "image.width="+width+" height="+height);
				/*
				public static Bitmap createBitmap(Bitmap source, int x, int y, int width, int height)
				Returns an immutable bitmap from a subset of the source bitmap,transformed by the optional matrix.
				If any of the following conditions is met, the source bitmap is returned:
				    1,x==0, y==0, width==bitmap width, height==bitmap height, and the matrix is null or identity
				    2,the incoming matrix is null, and the width and height are the same
				Parameters:
				    source:The bitmap we are subsetting
				    x:The x coordinate of the first pixel in source
				    y:The y coordinate of the first pixel in source
				    width:The number of pixels in each row
				    height:The number of rows
				Returns:
				    A copy of a subset of the source bitmap or the source bitmap itself.
				*/
				if( width > height ) {
					// 宽大于高，取中间部分
					image = Bitmap.createBitmap(tempImage, (width - height) / 2, 0, height, height);
				} else {
					// 高不小于宽，取纵向中间部分
					image = Bitmap.createBitmap(tempImage, 0, (height - width) / 2, width, width);
				}
				// For a square image createBitmap can return the source itself, so the source is
				// recycled only when a new bitmap was made.
				if (tempImage != image) {
					// 释放原始图片
					tempImage.recycle();
				}
			}
		}
		return image;
	}

	@Override
	protected final Object doInBackground(Object... params) {
	    // Expects one InputStream as the first argument to execute().
	    return decodeBitmap((InputStream) params[0]);
	}

	@Override
	protected final void onPostExecute(Object result) {
		Bitmap image=(Bitmap)result;
		super.onPostExecute(image);
		activity.hideOverlay();
		if(image != null) {
			// The bitmap is shown only if it was saved as the upload file; otherwise its memory is
			// freed at once.
			if (activity.saveBitmapToUploadFile(image)) {
				activity.portraitView.setImageBitmap(image);
			} else {
				image.recycle();
			}
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		activity.showLoadingMessage("正在处理图片");
	}
}
