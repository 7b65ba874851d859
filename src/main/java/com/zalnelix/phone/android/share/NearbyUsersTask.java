/*
 * Loads a page of nearby users for the users screen by sending its coordinates to a search
 * endpoint, and turns each JSON user into a display-ready map. It then appends to or replaces the
 * screen's users list and queues avatar loads. loadUsers runs on a background thread;
 * onPostExecute on the UI thread updates the list and sets the host's loaded and hasMore flags,
 * its message and count text.
 */
package com.zalnelix.phone.android.share;

import android.os.AsyncTask;

import com.zalnelix.phone.android.image.DateUtil;
import com.zalnelix.phone.android.image.HttpUtil;
import com.zalnelix.phone.android.image.JsonUtil;
import com.zalnelix.phone.android.image.Logger;
import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.image.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class NearbyUsersTask extends AsyncTask{
	private List avatarQueue = new ArrayList();
	final ZalnelixUsers host;
	/**
	 * When true the page starts at offset 0 and replaces the host list, otherwise it starts at the
	 * list size and appends.
	 */
	private boolean refresh = false;

	public NearbyUsersTask(ZalnelixUsers users){
		this(users, false);
	}
	
	public NearbyUsersTask(ZalnelixUsers container, boolean refresh){
		this.host = container;
		this.refresh = refresh;
	}
	
	/**
	 * @return the loaded users, or null on failure
	 */
	private List loadUsers() {
		List ret = null;
		String url = null;
		final String uid = PrefUtil.getString(host, "login_userid", "");

		String coords = null;
		// The host's address takes priority over its raw location; with neither, no request is
		// made and the null result is reported as an error.
		if(host.address != null){
			coords = host.address.getLatitude()+","+host.address.getLongitude();
		}else if(host.location != null){
			coords = host.location.getLatitude()+","+host.location.getLongitude();
		}
		if(null != coords){
			url = "http://api.example/share.php?mod=usersearch&type=" + host.type + "&start=" + (refresh?0:host.users.size()) + "&rows=20&uid=" + uid + "&coords=" + coords;
			
			String result = HttpUtil.get(url, "UTF-8");
			Logger.log("resp=" + result);
			if(result != null && StringUtil.isNotEmpty(result)){
				try {
					avatarQueue.clear();
					// Anything before the first "{" is skipped; a response with no "{" makes
					// substring(-1) throw, and the catch turns that into an error result.
					final JSONObject jo = new JSONObject(result.substring(result.indexOf("{")));
					host.userCount = Integer.valueOf(jo.optString("numFound", "0"));
					JSONArray ja = jo.getJSONArray("users");
					ret = new ArrayList();
					HashMap curEntry;
					for (int i = 0; i < ja.length(); i++) {
						JSONObject user = ja.getJSONObject(i);
						curEntry = new HashMap();
						JsonUtil.copyToMap(user, curEntry);
						// Display name: the nickname when it has text, otherwise the login
						// username.
						if(StringUtil.hasText((String)curEntry.get("c_nickname"), true)){
							curEntry.put("username", (String)curEntry.get("c_nickname"));
						}else{
							curEntry.put("username", (String)curEntry.get("c_username"));
						}
						curEntry.put("last_share", StringUtil.formatText((String)curEntry.get("last_share")));
						// Server seconds are scaled to milliseconds before formatting; a missing
						// or non-numeric value throws and fails the whole page.
						curEntry.put("last_locate_dateline", DateUtil.format(Long.parseLong((String)curEntry.get("last_locate_dateline"))*1000l));
						ret.add(curEntry);
						String avatarUrl = (String) curEntry.get("c_avatar");
						if(StringUtil.hasText(avatarUrl, true)){
							avatarQueue.add(new AvatarRequest(0, (String)curEntry.get("c_uid"), avatarUrl, 0, 0));
						}
					}
				} catch (Exception e) {
					host.logError("加载分享数据出错", e);
					ret = null;
				}
			}
		}
		return ret;
	}
	@Override
	protected Object doInBackground(Object... params) {
		return loadUsers();
	}
	/**
	 * argument result is the loaded user list, or null on error.
	 */
	@Override
	protected void onPostExecute(Object o) {
		List users = (List)o;
		super.onPostExecute(users);
		int count = -1;
		if(users == null){
			count = -1;
		}else{
			count = users.size();
		}
		host.hideLoading();
		host.loaded = true;
		// On error the existing list is left untouched, even on refresh.
		if(null != users){
			if(refresh){
				host.users.clear();
			}
			host.users.addAll(users);
		}
		host.adapter.notifyDataSetChanged();
		if(count < 0){
			host.showMessage("加载分享数据出错，请稍后重试", 4096);
			host.hasMore = false;
		} else if (count == 0) {
			// An empty page means "no users" when the list is still empty, otherwise "no more".
			host.showMessage(host.users.size()==0 ? "暂无用户" :  "没有更多了", 4096);
			host.hasMore = false;
		} else {
			// Only a full page of 20 allows another load: 20 results give hasMore true, 13 give
			// false.
			host.hasMore = count%20==0;
			if(avatarQueue.size()>0){
				new ImageLoadTask(host.executor, avatarQueue, host.callback).execute();
			}
		}
		host.countText.setText("附近共"+host.userCount+"个用户");
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if(!host.showLoading(refresh)){
			cancel(true);
		}
	}
}
