/*
 * Performs one poll of the notify endpoint on the service's handler thread, then queues itself
 * again. It fetches a JSON report for the logged-in user. It updates the service's `delay` from
 * that report and passes each of the five notify blocks to notifyUser.
 */
package com.zalnelix.phone.android.zhufu.booter;

import android.util.Log;

import com.zalnelix.phone.android.image.HttpUtil;
import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.zhufu.R;

import org.json.JSONObject;

final class PeriodicCheckTask implements Runnable {
	final ManlezhufuService service;

	PeriodicCheckTask(final ManlezhufuService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		Log.d("ManlezhufuService", "ManlezhufuService.check() invoked.");

		boolean notifyAny = false;
		// The enabled flags are ORed together with a default of true. If only "pm" is enabled,
		// notifyAny is still true and the request goes out.
		for (String kind : new String[] { "fan", "at", "cat", "pm", "cmt" })
			notifyAny |= PrefUtil.getBoolean(service, "pref_notification_" + kind + "_enabled", true);
		// When every kind is muted, no request is sent, but the task still reschedules below.
		if (notifyAny) {
			String userId = PrefUtil.getString(service, "login_userid", "");
			// Without a stored login user id there is nothing to query, so the run only
			// reschedules.
			boolean userIdValid = StringUtil.isValid(
					userId, true);
			if (userIdValid) {
				String url = "http://phone.service.example/share.php?mod=notify&uid=" + userId;
				String response = HttpUtil.get(url,
						"UTF-8");
				// success check
				boolean responseValid = StringUtil.isValid(response, true);
				// A body of "-1", ignoring surrounding whitespace, counts as no data and leaves
				// `delay` unchanged.
				if (responseValid && !"-1".equals(response.trim())) {
					JSONObject json;
					try {
						json = new JSONObject(response);
						service.delay = json
								.optInt("delay", 5 * 60 * 1000);
						// getJSONObject throws if a block is missing. In that case the
						// notifications already posted stay, the remaining kinds are skipped, and
						// the catch below resets `delay`.
						service.notifyUser(R.id.notification_fan, json
								.getJSONObject("notify_fans"));
						service.notifyUser(R.id.notification_at, json
								.getJSONObject("notify_ats"));
						service.notifyUser(R.id.notification_cat, json
								.getJSONObject("notify_cats"));
						service.notifyUser(R.id.notification_pm, json
								.getJSONObject("notify_pms"));
						service.notifyUser(R.id.notification_cmt, json
								.getJSONObject("notify_cmts"));
					} catch (Exception e) {
						Log.e("ManlezhufuService", "解析提醒json数据出错", e);
						service.delay = 5 * 60 * 1000;
					}
				}
			}
		}
		// Every path reaches this line, so polling continues after failures, muted kinds and
		// logged-out states.
		service.handler.postDelayed(this, service.delay);
	}
}
