/*
 * Fetches the next page of up to 20 comments for a ShareCommentsActivity, appends them to its
 * list, then starts loading the new comments' avatars. The start offset is the current list size,
 * so each run continues where the list ends. The task is cancelled before running if the activity
 * refuses to show its loading state.
 */
package com.zalnelix.phone.android.share;

import android.os.AsyncTask;

import com.zalnelix.phone.android.image.HttpUtil;
import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.share.model.Comment;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

final class CommentsLoadTask extends AsyncTask{
	final ShareCommentsActivity activity;
	/**
	 * Avatar requests for this page, keyed by comment id to match the tag the adapter puts on each
	 * row's image view.
	 */
	private List avatarQueue = new ArrayList();
	/**
	 * Parsed comments wait here and are added to the activity's list only on the UI thread in
	 * onPostExecute.
	 */
	private List loaded = new ArrayList();
	
	CommentsLoadTask(ShareCommentsActivity that){
		activity = that;
	}
	
	/**
	 * @return -1=error, 0=nothing loaded, 1=loaded
	 */
	private Integer loadComments() {
		String url = MessageFormat.format("http://api.example/share.php?mod=comments&type={0}&sid={1}&cid={2}&start={3,number,#}&rows={4}", activity.type, activity.shareId, activity.commentId, activity.comments.size(), 20);
		// Type 2 uses a different query keyed by the logged-in user id instead of share and
		// comment ids.
		if(activity.type==2){
			url = MessageFormat.format("http://api.example/share.php?mod=comments_at&uid={0}&start={1,number,#}&rows={2}", PrefUtil.getString(activity, "login_userid", ""), activity.comments.size(), 20);
		}
		String result = HttpUtil.get(url, "UTF-8");
		
		Integer ret;
		if(result != null && StringUtil.isNotEmpty(result)){
			try {
				avatarQueue.clear();
				JSONArray ja = new JSONArray(result);
				for (int i = 0; i < ja.length(); i++) {
					Comment c = Comment.fromJson(ja.getJSONObject(i));
					loaded.add(c);
					if(StringUtil.hasText(c.avatar, true)){
						avatarQueue.add(new AvatarRequest(0, c.commentId, c.avatar, 0, 0));
					}
				}
				// If parsing fails part way, comments already parsed stay in loaded, but the -1
				// result keeps them out of the list.
				ret = ja.length()==0 ? 0 : 1;
			} catch (JSONException e) {
				activity.logError("加载评论出错", e);
				ret = -1;
			}
		}else{
			ret = -1;
		}
		return ret;
	}
	@Override
	protected Object doInBackground(Object... params) {
		return loadComments();
	}
	/**
	 * argument result is int value.
	 * 0=nothing, -1=error, 1=loaded
	 */
	@Override
	protected void onPostExecute(Object o) {
		Integer count = (Integer)o;
		super.onPostExecute(count);
		activity.hideLoading();
		if(count > 0){
			activity.comments.addAll(loaded);
			activity.commentAdapter.notifyDataSetChanged();
			if(avatarQueue.size()>0){
				new ImageLoadTask(activity.executor, avatarQueue, activity.callback).execute();
			}
		}else{
			// On a type 2 screen, an empty or failed load disables the send button.
			if(activity.type == 2){
				activity.sendButton.setEnabled(false);
			}
		}
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// A cancelled AsyncTask does not deliver its result to onPostExecute, so nothing is added.
		if(!activity.showLoading()){
			cancel(true);
		}
	}
}
