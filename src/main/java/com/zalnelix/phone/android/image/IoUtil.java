package com.zalnelix.phone.android.image;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtil {

	private IoUtil() {
	}

	/** Closes c if it is not null, ignoring errors. */
	public static void close(Closeable c) {
		if (c != null)
			try {
				c.close();
			} catch (IOException e) {
			}
	}

	public static void closeQuietly(Closeable c) {
		close(c);
	}

	/** A rotated copy of src, which is recycled; null for null. */
	public static Bitmap rotate(Bitmap src, int degrees) {
		if (src == null)
			return null;
		Matrix m = new Matrix();
		// E.g. 90 degrees swaps width and height.
		m.postRotate(degrees);
		Bitmap b = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
		// createBitmap can hand back src itself when nothing changes, so src is recycled only when
		// a new bitmap was made.
		if (b != src)
			src.recycle();
		return b;
	}
}
