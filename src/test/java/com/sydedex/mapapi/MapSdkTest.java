/*
 * Runs Robolectric tests for the map code. They cover tile and quadkey conversions and GeoPoint
 * projection and equality. They check that TileLoader stores, skips or aborts tile streams read
 * from MapView connections, that AnimatedSprite steps frames only on ticks, and that BitmapCache
 * evicts and expires entries. The loader tests start the shared test server first, and one test
 * overrides MapView.openConnection to feed a hand-made stream.
 */
package com.sydedex.mapapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.sydedex.minimap.map.vmap.TileMath;
import com.zalnelix.phone.android.AppTestSupport;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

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
		// Shifting both pixel coordinates right by 10 divides them by 1024 before pixelToTile. The
		// asserts pin the tile this gives for the point.
		PixelPoint tile = TileMath.pixelToTile(pixel.x >> 10, pixel.y >> 10);
		assertEquals(843, tile.x);
		assertEquals(388, tile.y);
		String quadKey = TileMath.tileToQuadKey(tile.x, tile.y, 10);
		assertEquals("1321001211", quadKey);
		// TileKey's string form must match tileToQuadKey for the same tile and level, so either
		// can be used as a store key.
		assertEquals(quadKey, new TileKey(tile.x, tile.y, 10).toString());
		PixelPoint back = TileMath.quadKeyToTile(quadKey);
		assertEquals(843, back.x);
		assertEquals(388, back.y);
		assertEquals(843, TileMath.quadKeyToPoint(quadKey).x);

		// The constructor takes longitude first, in millionths of a degree: 116407400 is 116.4074.
		GeoPoint point = new GeoPoint(116407400L, 39904200L);
		// The projected values are compared with a tolerance of 1.
		assertEquals(12958412, point.getProjX(), 1);
		assertEquals(4852031, point.getProjY(), 1);
		GeoPoint[] tapped = new GeoPoint[1];
		// A point rebuilt from its projected values through the false-flagged constructor and
		// passed through PendingTask must give back the exact micro-degree coordinates.
		new PendingTask(p -> tapped[0] = p).submit(new GeoPoint(point.getProjX(), point.getProjY(), false));
		assertEquals(116407400L, tapped[0].getLongitudeMicro());
		assertEquals(39904200L, tapped[0].getLatitudeMicro());
	}

	@Test
	public void aGeoPointEqualsAFreshOneOfTheSameCoordinates() {
		// Calling the projection getters first must not change equality. The HashSet lookup also
		// checks that hashCode agrees with equals.
		GeoPoint read = new GeoPoint(116407400L, 39904200L);
		read.getProjX();
		read.getProjY();
		assertEquals(read, new GeoPoint(116407400L, 39904200L));
		assertTrue(new HashSet<GeoPoint>(Arrays.asList(read)).contains(new GeoPoint(116407400L, 39904200L)));
	}

	@Test
	public void tileLoaderStoresEachFrameOfTheServersStream() {
		AppTestSupport.startServer();
		MapView map = new MapView(RuntimeEnvironment.getApplication());
		TileLoader loader = new TileLoader(map);
		// The same keys are marked as running on the map, so the test can check that load clears
		// each one as its tile is stored.
		loader.keys.addAll(Arrays.asList("1321001211", "1321001210"));
		map.runningKeys.addAll(loader.keys);
		loader.load();
		assertTrue(map.tileStore.contains("1321001211"));
		assertTrue(map.tileStore.contains("1321001210"));
		assertTrue(map.runningKeys.isEmpty());
		// No restart of the download queue means no stream was aborted.
		assertEquals(0, map.downloadQueue.restarts);
	}

	@Test
	public void tileLoaderStoresAnUncompressedFrameWhole() throws Exception {
		AppTestSupport.startServer();
		MapView zipped = new MapView(RuntimeEnvironment.getApplication());
		// This map drops "&cp=1" from each query. The two loads must store byte-identical tiles
		// whether or not the frames were compressed.
		MapView plain = new MapView(RuntimeEnvironment.getApplication()) {
			@Override
			HttpURLConnection openConnection(String query) throws IOException {
				return super.openConnection(query.replace("&cp=1", "")); // the server then sends frames as they are
			}
		};
		for (MapView map : new MapView[] { zipped, plain }) {
			TileLoader loader = new TileLoader(map);
			loader.keys.add("1321001211");
			loader.load();
		}
		// The tile bytes are in the store's private tiles map, so they are read by reflection.
		Field tiles = MapView.TileStore.class.getDeclaredField("tiles");
		tiles.setAccessible(true);
		byte[] tile = ((Map<String, byte[]>) tiles.get(zipped.tileStore)).get("1321001211");
		// The length check keeps two empty or missing tiles from passing the equality assert.
		assertTrue(tile.length > 100);
		assertArrayEquals(tile, ((Map<String, byte[]>) tiles.get(plain.tileStore)).get("1321001211"));
	}

	@Test
	public void tileLoaderAbortsAStreamWithABadHeaderAndSkipsStoredTiles() {
		MapView map = new MapView(RuntimeEnvironment.getApplication()) {
			@Override
			HttpURLConnection openConnection(String query) throws java.io.IOException {
				// The connection never touches the network. It serves 2048 bytes whose first
				// header int is nonzero.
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
		// The bad header aborts the stream: nothing is stored, and the queue counts exactly one
		// restart.
		assertFalse(map.tileStore.contains("0"));
		assertEquals(1, map.downloadQueue.restarts);

		// append followed by commit stores a one-byte tile under "0". The next load must then drop
		// "0" from its keys and keep only "1".
		map.tileStore.append(new byte[] { 1 }, 0, 1);
		map.tileStore.commit("0", 1);
		TileLoader again = new TileLoader(map);
		again.keys.addAll(Arrays.asList("0", "1"));
		again.load();
		assertEquals(Arrays.asList("1"), again.keys);
	}

	@Test
	public void animatedSpriteShowsEachFrameInTurn() throws Exception {
		Bitmap first = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		Bitmap second = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		AnimatedSprite sprite = new AnimatedSprite();
		// The sprite's core, bounds and frames are put into its private fields by reflection.
		Object[][] fields = { { "core", new MapCore(new MapView(RuntimeEnvironment.getApplication())) },
				{ "bounds", new Rect(0, 0, 2, 2) }, { "bitmaps", new Bitmap[] { first, second } } };
		for (Object[] f : fields) {
			Field field = AnimatedSprite.class.getDeclaredField((String) f[0]);
			field.setAccessible(true);
			field.set(sprite, f[1]);
		}
		List<Bitmap> drawn = new ArrayList<Bitmap>();
		// The canvas only records the bitmaps it is asked to draw, in order.
		Canvas canvas = new Canvas() {
			@Override
			public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
				drawn.add(bitmap);
			}
		};
		sprite.drawAt(canvas, 10, 10);
		sprite.advanceFrame(); // the animation timer's tick
		sprite.drawAt(canvas, 10, 10);
		sprite.drawAt(canvas, 10, 10); // a redraw without a tick
		// Only advanceFrame moves to the next frame; drawing twice without a tick repeats the
		// second frame.
		assertEquals(Arrays.asList(first, second, second), drawn);
	}

	@Test
	public void bitmapCacheEvictsTheOldestWhenFullAndExpiresOldEntries() throws InterruptedException {
		// "a" is put more than a second before "b" and "c". After the third put, "a" is gone and
		// its bitmap is recycled, while the later two remain.
		BitmapCache full = new BitmapCache(2, 1, 100, false);
		Bitmap a = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		full.put("a", a);
		Thread.sleep(1100);
		full.put("b", Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
		full.put("c", Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
		assertNull(full.get("a"));
		assertTrue(a.isRecycled());
		assertTrue(full.get("b") != null && full.get("c") != null);

		// "old" is over two seconds old when trim runs, so trim removes it while "new" stays.
		BitmapCache aging = new BitmapCache(10, 1, 1, false);
		aging.put("old", Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
		Thread.sleep(2100);
		aging.put("new", Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
		aging.trim();
		assertNull(aging.get("old"));
		assertTrue(aging.get("new") != null);
	}
}
