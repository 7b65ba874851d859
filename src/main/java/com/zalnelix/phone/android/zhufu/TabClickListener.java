/*
 * Maps each of four tab buttons to its page: attentions 0, fans 1, shares 2, info 3; a click on
 * any other view does nothing.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;

final class TabClickListener implements View.OnClickListener{

	final MyInfoTabs tabs;

	TabClickListener(MyInfoTabs myInfoTabs) {
		tabs = myInfoTabs;
	}

	public final void onClick(View v) {
		if (tabs.infoTabButton == v) { //消息
			tabs.selectTab(3);
		} else if (tabs.attentionsTabButton == v) { //关注
			tabs.selectTab(0);
		}else if (tabs.fansTabButton == v) { //粉丝
			tabs.selectTab(1);
		}else if (tabs.sharesTabButton == v) {
			tabs.selectTab(2);
		}
	}
}
