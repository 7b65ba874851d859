/*
 * Dispatches clicks on the buttons of the "more" activity: the account button either logs in or
 * offers logout, depending on whether a user id is stored. The other buttons open feedback, about,
 * recommended apps or settings screens.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.view.View;

import com.dramenia.FeedbackAgent;
import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.pull.common.RecommendAppList;

final class MoreClickListener implements View.OnClickListener {
	final MoreActivity activity;

	MoreClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (v == this.activity.accountButton) {
			String userid = PrefUtil.getString(this.activity, "login_userid", "");

			// An empty stored user id means nobody is logged in, so the login screen opens;
			// otherwise dialog 1 is shown and logoutPending is set, which the logout and
			// switch-user listeners reset to false.
			if (!StringUtil.isNotEmpty(userid)) {
				Intent intent = new Intent(this.activity, UserLogin.class);
				this.activity.startActivity(intent);
			} else {
				this.activity.showDialog(1);
				this.activity.logoutPending = true;
			}
		} else {
			Intent intent;
			if (v == this.activity.feedbackButton) {
				FeedbackAgent.openFeedback(this.activity);
			}  else {
				if (v == this.activity.updateButton) {
					// The update button only shows a notice meaning "checking for new version".
					this.activity.showNotice("检测新版本");
				} else if (v == this.activity.aboutButton) {
					intent = new Intent(this.activity, AboutUs.class);
					this.activity.startActivity(intent);
				} else if (v == this.activity.recommendButton) {
					intent = new Intent(this.activity, RecommendAppList.class);
					this.activity.startActivity(intent);
				} else if (v == this.activity.settingsButton) {
					intent = new Intent(this.activity, Settings.class);
					this.activity.startActivity(intent);
				}
			}
		}
	}
}
