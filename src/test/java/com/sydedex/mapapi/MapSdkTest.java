package com.sydedex.mapapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.sydedex.minimap.map.vmap.TileMath;
import com.zalnelix.phone.android.AppTestSupport;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapSdkTest {

	@Test
	public void aPointGoesToItsTileAndQuadKeyAndBack() {
		// Beijing, 39.9042 N 116.4074 E, at level 10: tile (843, 388), quadkey 1321001211
		PixelPoint pixel = TileMath.latLngToPixel(39.9042, 116.4074);
		PixelPoint tile = TileMath.pixelToTile(pixel.x >> 10, pixel.y >> 10);
		assertEquals(843, tile.x);
		assertEquals(388, tile.y);
		String quadKey = TileMath.tileToQuadKey(tile.x, tile.y, 10);
		assertEquals("1321001211", quadKey);
		assertEquals(quadKey, new TileKey(tile.x, tile.y, 10).toString());
		PixelPoint back = TileMath.quadKeyToTile(quadKey);
		assertEquals(843, back.x);
		assertEquals(388, back.y);
		assertEquals(843, TileMath.quadKeyToPoint(quadKey).x);

		GeoPoint point = new GeoPoint(116407400L, 39904200L);
		assertEquals(12958412, point.getProjX(), 1);
		assertEquals(4852031, point.getProjY(), 1);
		GeoPoint[] tapped = new GeoPoint[1];
		new PendingTask(p -> tapped[0] = p).submit(new GeoPoint(point.getProjX(), point.getProjY(), false));
		assertEquals(116407400L, tapped[0].getLongitudeMicro());
		assertEquals(39904200L, tapped[0].getLatitudeMicro());
	}

	@Test
	public void tileLoaderStoresEachFrameOfTheServersStream() {
		AppTestSupport.startServer();
		MapView map = new MapView(RuntimeEnvironment.getApplication());
		TileLoader loader = new TileLoader(map);
		loader.keys.addAll(Arrays.asList("1321001211", "1321001210"));
		map.runningKeys.addAll(loader.keys);
		loader.load();
		assertTrue(map.tileStore.contains("1321001211"));
		assertTrue(map.tileStore.contains("1321001210"));
		assertTrue(map.runningKeys.isEmpty());
		assertEquals(0, map.downloadQueue.restarts);
	}

	@Test
	public void tileLoaderAbortsAStreamWithABadHeaderAndSkipsStoredTiles() {
		MapView map = new MapView(RuntimeEnvironment.getApplication()) {
			@Override
			HttpURLConnection openConnection(String query) throws java.io.IOException {
				return new HttpURLConnection(new URL("http://tm.maps.example/")) {
					public InputStream getInputStream() {
						byte[] stream = new byte[2048];
						stream[0] = 1; // a header whose first int is not 0
						return new ByteArrayInputStream(stream);
					}

					public void connect() {
					}

					public void disconnect() {
					}

					public boolean usingProxy() {
						return false;
					}
				};
			}
		};
		TileLoader loader = new TileLoader(map);
		loader.keys.add("0");
		loader.load();
		assertFalse(map.tileStore.contains("0"));
		assertEquals(1, map.downloadQueue.restarts);

		map.tileStore.append(new byte[] { 1 }, 0, 1);
		map.tileStore.commit("0", 1);
		TileLoader again = new TileLoader(map);
		again.keys.addAll(Arrays.asList("0", "1"));
		again.load();
		assertEquals(Arrays.asList("1"), again.keys);
	}

	@Test
	public void bitmapCacheEvictsTheOldestWhenFullAndExpiresOldEntries() throws InterruptedException {
		BitmapCache full = new BitmapCache(2, 1, 100, false);
		Bitmap a = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		full.put("a", a);
		Thread.sleep(1100);
		full.put("b", Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
		full.put("c", Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
		assertNull(full.get("a"));
		assertTrue(a.isRecycled());
		assertTrue(full.get("b") != null && full.get("c") != null);

		BitmapCache aging = new BitmapCache(10, 1, 1, false);
		aging.put("old", Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
		Thread.sleep(2100);
		aging.put("new", Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
		aging.trim();
		assertNull(aging.get("old"));
		assertTrue(aging.get("new") != null);
	}
}
