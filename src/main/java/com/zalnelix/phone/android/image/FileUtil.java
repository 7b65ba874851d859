package com.zalnelix.phone.android.image;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class FileUtil {

	private FileUtil() {
	}

	/** Copies in to dest and closes in; a null stream or a failed copy leaves no file. */
	public static void writeStream(InputStream in, File dest) throws IOException {
		if (in == null)
			throw new IOException("no data for " + dest);
		// in is closed on every path, including a failed copy.
		try (InputStream is = in) {
			Files.copy(is, dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			// dest is deleted on failure, so a file that was at dest before the call is gone as
			// well.
			dest.delete();
			throw e;
		}
	}

	public static void saveStream(InputStream in, File dest) throws IOException {
		writeStream(in, dest);
	}

	public static boolean delete(File f) {
		return f != null && f.delete();
	}
}
