// Stand-in for the map SDK core (a map engine and renderer, not rebuilt): the map view, reduced to what TileLoader and the overlays use: the tiles it shows and
// the tile store that downloads fill.
package com.sydedex.mapapi;

import android.content.Context;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MapView extends View {
	final Set<String> runningKeys = Collections.synchronizedSet(new HashSet<String>());
	final Set<String> shownKeys = Collections.synchronizedSet(new HashSet<String>());
	final DownloadQueue downloadQueue = new DownloadQueue();
	final TileStore tileStore = new TileStore();
	int generation;

	public MapView(Context context) {
		super(context);
	}

	/** A quadkey has one digit per level. */
	static int levelForKeyLength(int length) {
		return length;
	}

	boolean isTileShown(String key) {
		return shownKeys.contains(key);
	}

	/** Whether any of the keys is still missing from the store. */
	boolean needsAny(ArrayList keys) {
		for (Object key : keys)
			if (!tileStore.contains((String) key))
				return true;
		return false;
	}

	HttpURLConnection openConnection(String query) throws IOException {
		return (HttpURLConnection) new URL(UrlConfig.getInstance().getTileHost() + "/tiles?v=1" + query).openConnection();
	}

	void invalidateRect(int left, int top, int right, int bottom) {
		postInvalidate(left, top, right, bottom);
	}

	/** The loader that is downloading now; restart() lets the next one begin. */
	static final class DownloadQueue {
		WeakReference<TileLoader> activeTask = new WeakReference<TileLoader>(null);
		int restarts;

		void restart() {
			restarts++;
			activeTask.clear();
		}
	}

	/** Tiles by quadkey: append() collects a tile's bytes, commit() files them under its name. */
	static final class TileStore {
		private final Map<String, byte[]> tiles = new HashMap<String, byte[]>();
		private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

		synchronized void append(byte[] data, int offset, int length) {
			pending.write(data, offset, length);
		}

		synchronized void commit(String name, int level) {
			tiles.put(name, pending.toByteArray());
			pending.reset();
		}

		synchronized boolean contains(String name) {
			return tiles.containsKey(name);
		}
	}
}
