/*
 * Lets the user pick a region at one level of a nested hierarchy. The level (1, 2 or 3) comes from
 * the "level" extra and the parent id from "pid". LoadRegionsTask fills the regions list, which
 * SimpleAdapter shows by each map's "name" key, and item clicks and scrolling go to their own
 * listeners. The result is a pair of parallel string arrays, selectedRegionIds and
 * selectedRegions, whose first entry is this level's choice. When a deeper RegionList answers
 * request 3006, its arrays are appended after that entry.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.zalnelix.phone.android.image.ResourceUtils;
import com.zalnelix.phone.android.share.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * 地区列表
 */
public class RegionList extends BaseActivity {
	boolean hasMore = false;
	String parentId = null;
	/**
	 * Defaults to 1 when the extra is missing. Here it only picks the title: city, district or
	 * lifestyle circle.
	 */
	int level = 1;
	String regionName = null;
	String regionId = null;
	
	private ListView regionListView = null;
	ArrayList<HashMap<String, String>> regions = null;
	SimpleAdapter regionAdapter = null;

	@Override
	public final View createContentView() {
		LayoutInflater inflater = getLayoutInflater();
		View contentView = inflater.inflate(ResourceUtils.getResId(this, "layout", "regionlist"), null);
		return contentView;
	}
	
	/**
	 * Returns just this level's region as one-element arrays, using regionName and regionId as
	 * they stand at the call.
	 */
	final void returnSelectedRegions() {
		Intent intent = new Intent();
		intent.putExtra("selectedRegionIds", new String[]{regionId});
		intent.putExtra("selectedRegions", new String[]{regionName});
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 3006 is handled. Other codes fall through with no result set.
		if (3006 == requestCode) {
			if (RESULT_CANCELED == resultCode) {
				// A cancelled deeper level still ends this one, returning only the region chosen
				// here.
				returnSelectedRegions();
			} else if (RESULT_OK == resultCode) {
				String[] selectedRegions = data
						.getStringArrayExtra("selectedRegions");
				String[] selectedRegionIds = data
						.getStringArrayExtra("selectedRegionIds");
				logInfo("region_receive:" + Arrays.toString(selectedRegions)
						+ " ids:" + Arrays.toString(selectedRegionIds));
				// The child's arrays are prefixed with this level's region. Example: if this level
				// holds name A with id 1 and the child returns [B] and [2], the result is [A, B]
				// and [1, 2].
				String[] allRegionIds = new String[selectedRegionIds.length + 1];
				String[] allRegions = new String[selectedRegions.length + 1];
				allRegions[0] = regionName;
				allRegionIds[0] = regionId;
				System.arraycopy(selectedRegions, 0, allRegions, 1, selectedRegions.length);
				System.arraycopy(selectedRegionIds, 0, allRegionIds, 1, selectedRegionIds.length);
				
				Intent intent = new Intent();
				intent.putExtra("selectedRegionIds", allRegionIds);
				intent.putExtra("selectedRegions", allRegions);
				setResult(RESULT_OK, intent);
				finish();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		parentId = getIntent().getStringExtra("pid");
		level = getIntent().getIntExtra("level", 1);
		regionListView = (ListView) findViewById(android.R.id.list);
		regions = new ArrayList();
		String[] fromKeys = new String[]{"name"};
		int[] toIds = new int[]{android.R.id.text1};
		regionAdapter = new SimpleAdapter(this, regions, R.layout.region_item, fromKeys, toIds);
		regionListView.setAdapter(regionAdapter);
		regionListView.setOnItemClickListener(new RegionItemClickListener(this));
		regionListView.setOnScrollListener(new RegionScrollListener(this));

		String title = "选择城市";
		if (2 == level) {
			title = "选择城区";
		} else if (3 == level) {
			title = "选择生活圈";
		}
		setTitle(title);
		setLeftButton(ResourceUtils.getResId(this, "drawable", "share_back"),
				new CancelClickListener(this));
		
		new LoadRegionsTask(this).execute();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back cancels with no data, so a caller that handles 3006 as above falls back to its own
		// region.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_CANCELED);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
