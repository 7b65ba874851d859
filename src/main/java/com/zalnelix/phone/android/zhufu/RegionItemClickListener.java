/*
 * Item click handler for the region picker. It records the tapped region's name and id on the
 * activity. At level 3 it ends the selection; otherwise it drills down by starting another picker
 * for that region's children, with level plus one and request code 3006.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

final class RegionItemClickListener implements AdapterView.OnItemClickListener {

	final RegionList activity;

	RegionItemClickListener(RegionList regionList) {
		activity = regionList;
	}

	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		HashMap<String, String> region = activity.regions.get(position);

		activity.regionName = region.get("name");
		activity.regionId = region.get("id");

		activity.logInfo("select_region:" + region);

		if (activity.level == 3) {
			activity.returnSelectedRegions();
		} else {
			Intent intent = new Intent(activity, RegionList.class);
			intent.putExtra("pid", activity.regionId);
			intent.putExtra("level", activity.level + 1);

			activity.startActivityForResult(intent, 3006);
		}
	}
}
