/*
 * Runs Robolectric tests for the nearby shares and nearby users screens against the test server.
 * Each enables the GPS provider, opens the screen with the same "type" extra and then simulates a
 * fix through fix(). Each waits on the main looper until the server's items and downloaded
 * pictures are shown. The tests check the geocoded address from the shadow geocoder, the order and
 * counts of items, the toasts shown while there is no fix, and the intent each row click starts.
 */
package com.zalnelix.phone.android.share;

import static com.zalnelix.phone.android.AppTestSupport.idleUntil;
import static com.zalnelix.phone.android.AppTestSupport.screenText;
import static com.zalnelix.phone.android.AppTestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import com.zalnelix.phone.android.AppTestSupport;
import com.zalnelix.phone.android.share.model.ShareItem;
import com.zalnelix.phone.android.zhufu.UserInfoActivity;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * The taller screen lets more list rows exist as views, and screenText reads only views that
 * exist.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NearbyTest.SanlitunGeocoder.class, qualifiers = "h800dp")
public class NearbyTest {

	static LocationManager locationManager() {
		return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
	}

	/** The device's geocoder: every place is on Sanlitun road. */
	@Implements(Geocoder.class)
	public static class SanlitunGeocoder {
		@Implementation
		protected List<Address> getFromLocation(double lat, double lng, int max) {
			Address a = new Address(Locale.CHINA);
			a.setAddressLine(0, "北京市朝阳区三里屯路");
			// The same single address is returned whatever the coordinates and the maximum asked
			// for.
			return List.of(a);
		}
	}

	/**
	 * Only the latitude changes between fixes. Both clocks are stamped with their current values,
	 * and the accuracy is 20 metres.
	 */
	static void fix(double lat) {
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(lat);
		l.setLongitude(116.454);
		l.setAccuracy(20);
		l.setTime(System.currentTimeMillis());
		l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf(locationManager()).simulateLocation(l);
	}

	/** The drawable resource an image view shows, -1 for a picture from the server. */
	private static int picture(View v) {
		// Robolectric reports -1 from getCreatedFromResId for a bitmap not decoded from a
		// resource.
		return shadowOf(((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap()).getCreatedFromResId();
	}

	private static boolean downloaded(View list, String tag) {
		// The tag finds the view by its item, for example "2_image" for the picture of share 2.
		return picture(list.findViewWithTag(tag)) == -1;
	}

	private static <T extends Activity> T open(Class<T> screen) {
		return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("type", 9)).setup().get();
	}

	@Test
	public void nearbySharesListTheServersSharesClosestFirst() {
		startServer();
		AppTestSupport.signIn("1", "zhangsan");
		shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		ZalnelixShares shares = open(ZalnelixShares.class);
		fix(39.936);
		// The wait also requires share 2's picture and avatar to be downloaded, so later reads see
		// the finished screen.
		idleUntil(() -> screenText(shares.listView).contains("陆家嘴的夜景") && downloaded(shares.listView, "2_image")
				&& downloaded(shares.listView, "2_avatar"), 10000);
		String text = screenText(shares.getWindow().getDecorView());
		assertTrue(text.contains("北京市朝阳区三里屯路\n"));
		assertTrue(text.contains("共3条分享记录"));
		// The two index comparisons fix the order of all three shares, closest first.
		assertTrue(text.indexOf("三里屯买到") < text.indexOf("中关村附近"));
		assertTrue(text.indexOf("中关村附近") < text.indexOf("陆家嘴的夜景"));

		// After five seconds of looper time, a second fix 0.001 degrees away must not bring the
		// "没有更多了" text onto the screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		fix(39.937);
		long end = System.currentTimeMillis() + 1500;
		idleUntil(() -> System.currentTimeMillis() > end, 5000);
		assertFalse(screenText(shares.getWindow().getDecorView()).contains("没有更多了"));

		// The first row is share 2, and its ShareItem is passed to ShareDetail under "share".
		shares.listView.performItemClick(shares.listView.getChildAt(0), 0, 0);
		Intent detail = shadowOf(shares).getNextStartedActivity();
		assertEquals(ShareDetail.class.getName(), detail.getComponent().getClassName());
		assertEquals("2", ((ShareItem) detail.getSerializableExtra("share")).id);
	}

	@Test
	public void nearbySharesSayWhenThereIsNoFixAndLoadOnceOneComes() {
		startServer();
		shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		ZalnelixShares shares = open(ZalnelixShares.class);
		// Sixty seconds without a fix bring the toast, and another sixty bring it again, for 2 in
		// all. A later fix still loads the list.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals("暂时无法定位", ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertEquals(2, ShadowToast.shownToastCount());
		fix(39.936);
		idleUntil(() -> screenText(shares.listView).contains("陆家嘴的夜景"), 10000);
	}

	@Test
	public void nearbyUsersListTheOthersWithDistance() {
		startServer();
		AppTestSupport.signIn("1", "zhangsan");
		shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		ZalnelixUsers users = open(ZalnelixUsers.class);
		fix(39.936);
		idleUntil(() -> screenText(users.userList).contains("王五") && downloaded(users.userList, "2"), 10000);
		String text = screenText(users.getWindow().getDecorView());
		// The header counts 2 users. The first row is 李四 at 140 m.
		assertTrue(text.contains("附近共2个用户\n北京市朝阳区三里屯路\n李四\n140米\n"));
		// The share text appears only once on the users screen.
		assertEquals(text.indexOf("陆家嘴的夜景"), text.lastIndexOf("陆家嘴的夜景"));
		assertEquals(R.drawable.icon_female, picture(users.userList.getChildAt(0).findViewById(R.id.city_user_gender)));

		users.userList.performItemClick(users.userList.getChildAt(1), 1, 1);
		Intent profile = shadowOf(users).getNextStartedActivity();
		assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
		// The second row opens the profile of uid "3".
		assertEquals("3", profile.getStringExtra("uid"));
	}
}
