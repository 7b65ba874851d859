/*
 * Loads one page of up to 20 shares for ZalnelixShare and merges it into the screen's list.
 * onPreExecute checks login for the share types that need it and may cancel and open the login
 * screen. doInBackground builds the query URL, fetches through ImageCache, parses the JSON and
 * queues picture requests. onPostExecute, on the main thread, appends or replaces the items,
 * stores the update time, refreshes the adapter, starts an ImageLoadTask and shows a notice for an
 * error or an empty list.
 */
package com.zalnelix.phone.android.share;

import android.os.AsyncTask;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.zalnelix.phone.android.image.DateUtil;
import com.zalnelix.phone.android.image.ImageCache;
import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.image.ResourceUtils;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.share.model.ShareItem;

final class ShareDataLoadTask extends AsyncTask {
    final ZalnelixShare share;
    private boolean refresh = false;
    /**
     * True shows the loading overlay. False leaves progress to the pull-refresh bar, which is
     * reset when the load finishes.
     */
    private boolean showProgress = true;
    private List pendingImages = new ArrayList(); // 待下载图片
    private List loadedItems = new ArrayList(); // 加载的分享，在onPostExecute中交给列表

    ShareDataLoadTask(final ZalnelixShare share) {
        this(share, false);
    }

    ShareDataLoadTask(final ZalnelixShare share, final boolean refresh) {
        this(share, refresh, true);
    }

    ShareDataLoadTask(final ZalnelixShare share, final boolean refresh,
        final boolean showProgress) {
        super();
        this.share = share;
        this.refresh = refresh;
        this.showProgress = showProgress;
    }

    private Boolean loadShares() {
        boolean result = true;

        pendingImages.clear();

        String url = share.getString(R.string.config_share_query);
        // The template receives the app id, user id, type, start offset and page size. A refresh
        // starts at 0; otherwise the start is the number of items already shown, so 40 loaded
        // items give a start of 40.
        url = MessageFormat.format(url, share.appId, share.userId,
                share.type, (refresh ? 0 : share.items.size()), 20);
        // The second argument to fetch is true for refreshes, later pages and keyword searches,
        // and false only for a first plain load.
        boolean cached = refresh || (share.items.size() > 0);

        if ((share.type == 0) && StringUtil.hasText(share.keyword, true)) {
            url += ("&keyword=" + StringUtil.encode(share.keyword)); //$NON-NLS-1$
            cached = true;
        }

        share.logInfo("url=" + url + " refresh=" + refresh);

        final String resp = ImageCache.getInstance().fetch(url, cached);
        share.logInfo("resp=" + resp);

        if (!StringUtil.hasText(resp, true)) {
            share.hasMore = false;
            result = false;
        } else {
            try {
                // Any text before the first brace is dropped. If there is no brace, indexOf gives
                // -1, substring throws, and the catch turns this into a failed load.
                final JSONObject json = new JSONObject(resp.substring(resp.indexOf("{")));
                share.shareCount = Integer.valueOf(json.optString("numFound", "0"));

                final JSONArray shares = json.getJSONArray("shares");
                // More pages are expected only when this page is non-empty, its length is a
                // multiple of 20, and at most 500 items were loaded before it. For example, 20
                // results with 60 items loaded sets hasMore, while 13 results clears it.
                share.hasMore = ((shares.length() > 0) &&
                    ((shares.length() % 20) == 0) && (share.items.size() <= 500))
                    ? true : false;

                for (int i = 0; i < shares.length(); i++)
                {
                    final ShareItem item = ShareItem.parse(shares.getJSONObject(i));

                    if (item != null) {
                        loadedItems.add(item);

                        // 加载图片
                        final int index = (refresh ? 0 : share.items.size()) + loadedItems.size() - 1;

                        if (StringUtil.hasText(item.picture, true)) {
                            pendingImages.add(new AvatarRequest(index, item.id,
                                    item.pictureUrl, item.width, item.height));
                        }
                    }
                }
            } catch (Exception e) {
                share.logError("解析分享数据出错", e); //$NON-NLS-1$
                share.hasMore = false;
                result = false;
            }
        }

        return result;
    }

    @Override
    protected final Object doInBackground(final Object... params) {
        return loadShares();
    }

    @Override
    protected final void onPostExecute(final Object obj) {
        final Boolean result = (Boolean)obj;
        super.onPostExecute(result);

        ZalnelixShare.markLoaded(share);

        if (showProgress) {
            share.hideOverlay();
        } else {
            share.updateBar.reset();
        }

        // 更新最新数据
        if (result) {
            // Old items are cleared only after a successful load, so a failed refresh keeps the
            // current list.
            if (refresh) {
                share.items.clear();
            }
            share.items.addAll(loadedItems);

            final String lastUpdate = DateUtil.formatNow("yy-MM-dd HH:mm");
            PrefUtil.put(share, "pref_last_update_share_" + share.type,
                lastUpdate);
            share.updateBar.setLastUpdate(lastUpdate);
        }
        share.updateCountText();
        share.adapter.notifyDataSetChanged();

        // 加载图片
        if (pendingImages.size() > 0) {
            new ImageLoadTask(share.executor, pendingImages,
                              share.callback).execute();
        }

        if (!result) {
            share.showNotice("加载分享数据出错，请稍后重试");
        } else if (share.adapter.getCount() == 0) {
            if (share.type == 5) {
                share.showNotice("还没有人提到我");
            } else if (share.type == 6) {
                share.showNotice("您还没有喜欢的分享");
            } else {
                share.showNotice("暂无分享内容");
            }
        }
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();

        // 判断登录
        final boolean login = StringUtil.hasText(PrefUtil.getString(share,
                    "login_userid", ""));

        // Types 0, 1, 2, 4 and 8 load without a login. Every other type needs a stored user id.
        if (!login && (share.type != 0) &&
                (share.type != 1) &&
                (share.type != 2) &&
                (share.type != 4) && 
                (share.type != 8)) {
            // 未登录
            final boolean upgrade = PrefUtil.getBoolean(share,
                    "login_canceled", false);

            // 登录时取消了
            if (upgrade) {
                // The cancellation flag is used only once: the user sees a notice instead of being
                // sent to login again.
                PrefUtil.put(share, "login_canceled", false);
                share.showNotice("您尚未登录");
                // Cancelling in onPreExecute means onPostExecute is not called, so the list and
                // overlay are left as they are.
                cancel(true);
            } else {
                share.showToast("请先登录");
                cancel(true);
                ZalnelixShare.openLogin(share);
            }
        } else {
            if (showProgress) {
                share.showLoadingMessage(ResourceUtils.getStringByName(share,
                        refresh ? "share_tip_data_refreshing"
                            : "share_tip_data_loading"));
            }

            ZalnelixShare.reloadUser(share);
        }
    }
}
