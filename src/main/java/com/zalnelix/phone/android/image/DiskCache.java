package com.zalnelix.phone.android.image;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** One file per key in a directory, its modification time the stored timestamp; with no directory nothing is kept. */
public final class DiskCache {

	private final File dir;

	DiskCache(File dir) {
		this.dir = dir;
	}

	public synchronized byte[] get(int key) {
		File f = dir == null ? null : new File(dir, String.valueOf(key));
		try {
			return f != null && f.isFile() ? Files.readAllBytes(f.toPath()) : null;
		} catch (IOException e) {
			return null;
		}
	}

	public synchronized void put(int key, byte[] data, long timestamp) {
		if (dir == null)
			return;
		// The entry file appears only after a complete write; a failed write or rename leaves the
		// old entry and deletes the temp file.
		File tmp = new File(dir, key + ".tmp");
		try {
			Files.write(tmp.toPath(), data);
			tmp.setLastModified(timestamp);
			if (!tmp.renameTo(new File(dir, String.valueOf(key))))
				tmp.delete();
		} catch (IOException e) {
			tmp.delete();
		}
	}
}
