/*
 * Works out decoder sample sizes and scaled bitmap dimensions, and copies streams.
 * decodeSampleSize reads only the image bounds from the stream and passes them to
 * computeSampleSize, which picks a divisor and rounds it. The scaleTo200 and scaleToMax methods
 * keep the aspect ratio with integer arithmetic. scaleToMax only ever shrinks an image.
 */
package com.zalnelix.phone.android.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class BitmapUtil {

	
	private static boolean enabled=false;

	private static long[] table = new long[256];

	public static int decodeSampleSize(InputStream is, int maxWidth, int maxHeight) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds=true;
		// Only the bounds are decoded, but the stream is still read, so decoding the pixels
		// afterwards needs a fresh stream.
		BitmapFactory.decodeStream(is, null, o);
		// The side limit is half the smaller bound and the pixel limit is the full area: an
		// 800x600 target gives 300 and 480000.
		int scale = computeSampleSize(o, Math.min(maxWidth,maxHeight)/2, maxWidth *maxHeight);
		Log.i("DEBUG", o.outWidth+"x"+o.outHeight+"("+maxWidth+"x"+maxHeight+")="+scale);
		return scale;
	}
	
	private static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
		double w = options.outWidth;
		double h = options.outHeight;
		// lowerBound is the smallest divisor that keeps the pixel count within the limit.
		// upperBound is the largest divisor that keeps both sides at or above minSideLength. A
		// value of -1 switches either limit off.
		int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
		int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(w / minSideLength), Math.floor(h
				/ minSideLength));

		int initialSize;
		if (upperBound < lowerBound) {
			// return the larger one when there is no overlapping zone.
			initialSize = lowerBound;
		} else if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
			initialSize = 1;
		} else if (minSideLength == -1) {
			initialSize = lowerBound;
		} else {
			initialSize = upperBound;
		}

		// small sizes are rounded up to a power of two, larger ones to a multiple of 8
		int roundedSize;
		// Worked example, 4000x3000 into 800x600: lower = ceil(sqrt(12000000/480000)) = 5 and
		// upper = min(13, 10) = 10, so initialSize is 10 and is rounded to 16. A 1600x1200 image
		// gives lower 2 and upper 4, so the result is 4.
		if (initialSize <= 8) {
			roundedSize = 1;
			while (roundedSize < initialSize) {
				roundedSize <<= 1;
			}
		} else {
			roundedSize = (initialSize + 7) / 8 * 8;
		}
		return roundedSize;
	}

	public static final Bitmap scaleTo200(Bitmap bitmap){
		int maxWidth=200;
		int maxHeight=200;
		int width=bitmap.getWidth();
		int height=bitmap.getHeight();
		// The longer side always becomes 200, and small images are scaled up too. Square images
		// take the second branch. For example, 400x300 gives 200x150 and 100x50 gives 200x100.
		if(width>height){
			maxWidth=200;
			if(width>200){
				maxHeight=(int)(maxWidth*height/width);
			}else{
				maxHeight=(int)(maxHeight*height/width);
			}
		}else{
			maxHeight=200;
			maxWidth=(int)(maxHeight*width/height);
		}
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, maxWidth, maxHeight, true);
		// If no scaled copy comes back, the caller gets the original bitmap.
		if(scaled!=null){
			return scaled;
		}else{
			return bitmap;
		}
	}
	
	public static final Bitmap scaleToMax(Bitmap bitmap, int max) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int maxWidth = max;
		int maxHeight = max;
		boolean need=false;
		// need is set only when the longer side exceeds max, so smaller images come back as the
		// same object, unscaled. For example, 1000x500 with max 400 gives 400x200.
		if (width > height) {
			maxWidth = max;
			if (width > max) {
				maxHeight = (int) (maxWidth * height / width);
				need=true;
			} else {
				maxHeight = (int) (maxHeight * height / width);
			}
		} else {
			maxHeight = max;
			if(height>max){
				maxWidth = (int) (maxHeight * width / height);
				need=true;
			}else{
				maxWidth = (int) (maxHeight * width / height);
			}
		}
		if(need){
			Bitmap scaled = Bitmap.createScaledBitmap(bitmap, maxWidth, maxHeight, true);
			return scaled;
		}else{
			return bitmap;
		}
	}

	public static void copyStream(InputStream is, OutputStream os) throws IOException {
		final int buffer_size = 1024;
		byte[] bytes = new byte[buffer_size];
		// The nested finally blocks close the output stream even if reading, writing or closing
		// the input throws.
		try {
			for (;;) {
				int r = is.read(bytes);
				if (r <= 0) {
					break;
				}
				os.write(bytes, 0, r);
			}
		} finally {
			try {
				is.close();
			} finally {
				os.close();
			}
		}
	}

}
