/*
 * A background service that polls the push server on its own HandlerThread: checkTask runs
 * checkMessage and then reposts itself every period milliseconds, and stops the service once
 * notifications are switched off. checkMessage reads the app id from the pull preferences file,
 * passes it with the id stored in PullServerDb to QueryUtil.queryMsg, and for a message with an id
 * posts a notification, records the id and calls QueryUtil.addNum. Sound, vibration and toast
 * follow the switches of the settings screen, each on by default.
 */
package com.zalnelix.phone.android.pull.service.zhufu;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.widget.Toast;

import com.zalnelix.phone.android.pull.util.Constants;
import com.zalnelix.phone.android.pull.util.GlobalUtil;
import com.zalnelix.phone.android.pull.util.PullServerDb;
import com.zalnelix.phone.android.pull.util.QueryUtil;

import java.util.HashMap;

/**
 * 招符服务：每隔Pull_query_period秒向PULL服务器查询新消息，以通知提示，记录消息并回报。
 * ServiceManager stores the app id, the callback activity and the icon before starting it.
 */
public class NotificationService extends Service {

	private HandlerThread handlerThread = null;
	Handler handler = null;
	private long period = 0;

	/**
	 * Runs on the handler thread; it reposts itself only after checkMessage returns, so a slow
	 * query delays the next one instead of overlapping it.
	 */
	private final Runnable checkTask = new Runnable() {
		public void run() {
			if (!GlobalUtil.getInstance().isNotificationEnabled(NotificationService.this)) {
				stopSelf();
				return;
			}
			checkMessage();
			handler.postDelayed(this, period);
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		// The Pull_query_period string is parsed as seconds, e.g. "300" gives 300000 ms; a
		// non-numeric value throws NumberFormatException here.
		period = 1000L * Integer.parseInt(getString(GlobalUtil.getInstance().getResid(this, "string", "Pull_query_period")));
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
				new NotificationChannel("pull", getString(GlobalUtil.getInstance().getResid(this, "string", "Pull_push_setting_title")),
						NotificationManager.IMPORTANCE_DEFAULT));
		// The "pull" channel already exists at this point, before the first check is posted, and
		// every notification built later names it.
		handlerThread = new HandlerThread("NotificationService");
		handlerThread.start();
		handler = new Handler(handlerThread.getLooper());
		// The first check runs at once; later ones follow period ms after each one ends.
		handler.post(checkTask);
	}

	/**
	 * Asks for the first message after the newest one recorded; a new one is notified, recorded
	 * and reported as received.
	 */
	final void checkMessage() {
		SharedPreferences prefs = getSharedPreferences(Constants.SHARED_PREFERENCE_NAME, MODE_PRIVATE);
		String appId = prefs.getString(Constants.APP_ID, "");
		PullServerDb db = new PullServerDb(this);
		int msgId = db.queryMsgId(appId);
		HashMap msg = QueryUtil.getInstance(this).queryMsg(appId, msgId);
		// Only a message that carries msg_id counts. The id must parse as an int because it is
		// both the notification id and the PendingIntent request code, and it is recorded and
		// passed to addNum only after the notification is posted.
		if (msg != null && msg.get("msg_id") != null) {
			String newId = (String) msg.get("msg_id");
			notify(prefs, Integer.parseInt(newId), (String) msg.get("title"), (String) msg.get("message"), (String) msg.get("uri"));
			db.addMessage(appId, newId);
			QueryUtil.getInstance(this).addNum("1", appId, newId);
		}
		db.closeDB();
	}

	private void notify(SharedPreferences prefs, int id, String title, String message, String uri) {
		// A tap opens the callback activity stored by the caller; the package defaults to this
		// app's and the class to "".
		Intent intent = new Intent().setClassName(prefs.getString(Constants.CALLBACK_ACTIVITY_PACKAGE_NAME, getPackageName()),
				prefs.getString(Constants.CALLBACK_ACTIVITY_CLASS_NAME, ""));
		intent.putExtra(Constants.NOTIFICATION_ID, "" + id).putExtra(Constants.NOTIFICATION_TITLE, title)
				.putExtra(Constants.NOTIFICATION_MESSAGE, message).putExtra(Constants.NOTIFICATION_URI, uri)
				.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The message id as request code gives each message its own PendingIntent, so one
		// message's extras are not reused for another.
		Notification notification = new Notification.Builder(this, "pull")
				.setSmallIcon(prefs.getInt(Constants.NOTIFICATION_ICON, 0)).setTicker(title).setContentTitle(title)
				.setContentText(message).setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_IMMUTABLE)).build();
		// Each switch is read with a default of true, the same default the settings screen gives
		// its checkboxes.
		if (prefs.getBoolean(Constants.SETTINGS_SOUND_ENABLED, true))
			notification.defaults |= Notification.DEFAULT_SOUND;
		if (prefs.getBoolean(Constants.SETTINGS_VIBRATE_ENABLED, true))
			notification.defaults |= Notification.DEFAULT_VIBRATE;
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(id, notification);
		if (prefs.getBoolean(Constants.SETTINGS_TOAST_ENABLED, true)) {
			final String text = title + ": " + message;
			// Toast must be shown on the main looper, so the text is posted there from the polling
			// thread.
			new Handler(getMainLooper()).post(new Runnable() {
				public void run() {
					Toast.makeText(NotificationService.this, text, Toast.LENGTH_LONG).show();
				}
			});
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pending checks are removed before the looper quits, so no new query starts after
		// destruction.
		handler.removeCallbacks(checkTask);
		handlerThread.quit();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Started only, never bound.
		return null;
	}
}
