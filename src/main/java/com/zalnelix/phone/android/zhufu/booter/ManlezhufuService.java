/*
 * Runs a background loop that polls for new social activity and posts system notifications. The
 * service owns a HandlerThread whose Handler runs PeriodicCheckTask: the first run comes one
 * minute after each start, and each run then posts itself again after `delay`. PeriodicCheckTask
 * reads and writes `delay` and `handler` directly, and calls notifyUser once per notification kind
 * with that kind's JSON block. notifyUser checks the per-kind preference, builds the text and
 * target activity, and posts the notification on the "zhufu" channel that onCreate creates.
 */
package com.zalnelix.phone.android.zhufu.booter;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;

import com.zalnelix.phone.android.image.Logger;
import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.share.ZalnelixShare;
import com.zalnelix.phone.android.share.ShareCommentsActivity;
import com.zalnelix.phone.android.zhufu.MyCommentsActivity;
import com.zalnelix.phone.android.zhufu.R;
import com.zalnelix.phone.android.zhufu.UserListActivity;
import com.zalnelix.phone.android.zhufu.UserPmsActivity;

import org.json.JSONObject;

public class ManlezhufuService extends Service {

	/**
	 * Milliseconds between checks, 5 * 60 * 1000 = 300000 (five minutes). PeriodicCheckTask
	 * overwrites it from each server response and reads it when rescheduling.
	 */
	int delay = 5 * 60 * 1000;
	private NotificationManager notificationManager = null;
	Handler handler = null;
	private HandlerThread handlerThread = null;

	/**
	 * One task instance is kept so that removeCallbacks can find and cancel the copy already
	 * queued.
	 */
	private Runnable checkTask = new PeriodicCheckTask(this);

	@Override
	public void onCreate() {
		super.onCreate();
		Logger.debug("ManlezhufuService create." + this);
		this.notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// The channel id "zhufu" must match the id passed to Notification.Builder in notifyUser.
		notificationManager.createNotificationChannel(new NotificationChannel("zhufu",
				getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		Logger.debug("ManlezhufuService start." + this);

		// A repeated start would otherwise leave the old thread's loop running beside the new one,
		// so the queued check is removed and the old looper is quit first.
		if (handler != null) {
			handler.removeCallbacks(checkTask);
			Looper looper = handler.getLooper();
			if (looper != null) {
				looper.quit();
			}
		}

		handlerThread = new HandlerThread("ManlezhufuService");
		handlerThread.start();
		handler = new Handler(handlerThread.getLooper());
		// The first check waits one minute (60000 ms); later intervals come from `delay`.
		handler.postDelayed(checkTask, 1 * 60 * 1000);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.debug("ManlezhufuService onDestroy.");
		if (handler != null) {
			handler.removeCallbacks(checkTask);
			Looper looper = handler.getLooper();
			if (looper != null) {
				looper.quit();
			}
		}
	}

	/**
	 * `notify` must carry "username" and "total". A total of "0" or a missing total posts nothing.
	 * A `what` value picks the preference key, title, text and target activity.
	 */
	final void notifyUser(int what, JSONObject notify) {
		// 判断通知是否有效
		String loginUserId = PrefUtil.getString(this, "login_userid", "");
		String username = StringUtil.safeString(notify.optString(
				"username", ""));
		String total = StringUtil.safeString(notify.optString(
				"total", "0"));

		if ("0".equals(total)) {
			return;
		}

		Class<? extends Activity> clazz = null;
		Intent intent = null;
		String notifyTitle = null;
		String notifyText = null;
		boolean showNotify = true;

		switch (what) {
		case R.id.notification_fan:
			showNotify = PrefUtil.getBoolean(this,
					"pref_notification_fan_enabled", true);
			clazz = UserListActivity.class;
			notifyTitle = getString(R.string.title_notification_fan);
			// One sender gives "<name>关注了您"; for username "A" and total "3" the text becomes
			// "A等3人关注了您". The other kinds follow the same singular and plural pattern.
			notifyText = "1".equals(total) ? username + "关注了您" : username
					+ "等" + total + "人关注了您";
			intent = new Intent(ManlezhufuService.this, clazz);
			intent.putExtra("tuid", loginUserId);
			break;
		case R.id.notification_at:
			showNotify = PrefUtil.getBoolean(this,
					"pref_notification_at_enabled", true);
			clazz = ZalnelixShare.class;
			notifyTitle = getString(R.string.title_notification_at);
			notifyText = "1".equals(total) ? username + "在分享中提到了您" : username
					+ "等" + total + "人在分享中提到了您";
			intent = new Intent(ManlezhufuService.this, clazz);
			intent.putExtra("type", 5);
			break;
		case R.id.notification_cat:
			showNotify = PrefUtil.getBoolean(this,
					"pref_notification_cat_enabled", true);
			clazz = ShareCommentsActivity.class;
			notifyTitle = getString(R.string.title_notification_cat);
			notifyText = "1".equals(total) ? username + "在评论中提到了您" : username
					+ "等" + total + "人在评论中提到了您";
			intent = new Intent(ManlezhufuService.this, clazz);
			intent.putExtra("type", 2);
			break;
		case R.id.notification_pm:
			showNotify = PrefUtil.getBoolean(this,
					"pref_notification_pm_enabled", true);
			clazz = UserPmsActivity.class;
			notifyTitle = getString(R.string.title_notification_pm);
			notifyText = "1".equals(total) ? username + "给您发送了私信"
					: username + "等" + total + "人给您发送了私信";
			intent = new Intent(ManlezhufuService.this, clazz);
			break;
		case R.id.notification_cmt:
			showNotify = PrefUtil.getBoolean(this,
					"pref_notification_cmt_enabled", true);
			clazz = MyCommentsActivity.class;
			notifyTitle = getString(R.string.title_notification_cmt);
			notifyText = "1".equals(total) ? username + "评论了您的分享"
					: username + "等" + total + "人评论了您的分享";
			intent = new Intent(ManlezhufuService.this, clazz);
			break;
		}
		// A kind muted in preferences is skipped here, after its text has been built.
		if (showNotify) {
			intent.putExtra("notify", true);

			PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
					intent, PendingIntent.FLAG_IMMUTABLE);
			Notification notification = new Notification.Builder(this, "zhufu")
					.setSmallIcon(R.drawable.icon_notification).setTicker(notifyTitle)
					.setContentTitle(notifyTitle).setContentText(notifyText)
					.setContentIntent(pendingIntent).build();
			boolean pre_notification_sound_enabled = PrefUtil.getBoolean(this,
					"pref_notification_sound_enabled", true);
			if (pre_notification_sound_enabled) {
				// Assigning replaces the default flags rather than adding to them, so sound is the
				// only default applied.
				notification.defaults = Notification.DEFAULT_SOUND;
			}
			// Only the comment-mention kind is dismissed when tapped; the others stay until the
			// user clears them.
			if (R.id.notification_cat == what) {
				notification.flags = Notification.FLAG_AUTO_CANCEL;
			}
			// The R.id value is the notification id, so each kind keeps a single slot and a newer
			// notice replaces the older one of the same kind.
			notificationManager.notify(what, notification);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service cannot be bound; it only runs when started.
		return null;
	}

}
