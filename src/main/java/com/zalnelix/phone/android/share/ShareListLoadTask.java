/*
 * Loads one page of up to 20 nearby shares for ZalnelixShares. The coordinates sent come from the
 * geocoded address if there is one, otherwise from the raw last location. With neither, nothing is
 * fetched and the page counts as failed. The background step parses the JSON into ShareItems and
 * queues picture and avatar requests keyed by id. onPostExecute, on the main thread, merges the
 * items, updates hasMore and the header count, shows a message for a failed or empty page, and
 * starts image loading.
 */
package com.zalnelix.phone.android.share;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.zalnelix.phone.android.image.HttpUtil;
import com.zalnelix.phone.android.image.Logger;
import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.share.model.ShareItem;

final class ShareListLoadTask extends AsyncTask {
    final ZalnelixShares shares;
    private List pendingImages = new ArrayList();
    /**
     * True replaces the list from offset 0. False appends after the items already shown.
     */
    private boolean refresh = false;

    public ShareListLoadTask(final ZalnelixShares shares) {
        this(shares, false);
    }

    public ShareListLoadTask(final ZalnelixShares shares,
        final boolean refresh) {
        super();
        this.shares = shares;
        this.refresh = refresh;
    }

    private List fetchShares() {
        String coords;
        final String uid = PrefUtil.getString(shares, "login_userid", "");

        if (shares.lastAddress != null) {
            coords = shares.lastAddress.getLatitude() + "," +
                shares.lastAddress.getLongitude();
        } else if (shares.lastLocation != null) {
            coords = shares.lastLocation.getLatitude() + "," +
                shares.lastLocation.getLongitude();
        } else {
            coords = null;
        }

        List result = null;

        if (coords != null) {
            // start is 0 on refresh and the current item count otherwise, so 40 items shown give
            // start=40 with rows=20.
            String url = "http://phone.service.example/share.php?mod=search&type=" +
                shares.type + "&start=" + (refresh ? 0 : shares.items.size()) +
                "&rows=20&uid=" + uid + "&coords=" + coords;
            String resource = HttpUtil.fetchText(url, "UTF-8");

            Logger.info("resp=" + resource);

            if ((resource != null) && StringUtil.hasText(resource)) {
                try {
                    // Requests left from an earlier parse are dropped before this one.
                    pendingImages.clear();

                    final JSONObject json = new JSONObject(resource.substring(resource.indexOf("{")));
                    shares.shareCount = Integer.valueOf(json.optString("numFound",
                                "0"));

                    final JSONArray shareArray = json.getJSONArray("shares");
                    result = new ArrayList();

                    // 同时解析shares
                    for (int i = 0; i < shareArray.length(); i++)
                    {
                        ShareItem share = ShareItem.parse(shareArray.getJSONObject(
                                    i));
                        result.add(share);

                        if (StringUtil.hasText(share.picture, true)) {
                            // These keys match the row tags set by ShareListAdapter. The index and
                            // size are passed as 0.
                            pendingImages.add(new AvatarRequest(0,
                                    share.id + "_image", share.pictureUrl, 0, 0));
                        }

                        if (StringUtil.hasText(share.avatarUrl, true)) {
                            pendingImages.add(new AvatarRequest(0,
                                    share.id + "_avatar", share.avatarUrl, 0, 0));
                        }
                    }
                } catch (Exception e) {
                    shares.logError("加载分享数据出错", e);
                    result = null;
                }
            }
        }

        return result;
    }

    @Override
    protected final Object doInBackground(final Object... params) {
        return fetchShares();
    }

    @Override
    protected final void onPostExecute(final Object obj) {
        final List result = (List)obj;

        super.onPostExecute(result);

        // -1 marks a failed or skipped fetch, and 0 marks an empty page.
        final int count = (result == null) ? -1 : result.size();
        Logger.debug("SharesLoader.result=" + count);

        shares.finishRefresh();
        ZalnelixShares.markLoaded(shares);

        if (result != null) {
            if (refresh) {
                shares.items.clear();
            }

            shares.items.addAll(result);
        }

        shares.adapter.notifyDataSetChanged();

        // 显示提示
        if (count < 0) {
            shares.showMessage("加载分享数据出错，请稍后重试",
                4096);
            shares.hasMore = false;
        } else if (count == 0) {
            shares.showMessage((shares.items.size() == 0) ? "暂无分享" : "没有更多了",
                4096);
            shares.hasMore = false;
        } else {
            // Only a full page suggests more may follow: 20 results give true, 13 give false.
            shares.hasMore = (count % 20) == 0;

            if (pendingImages.size() > 0) {
                new ImageLoadTask(shares.executor, pendingImages,
                                  shares.callback).execute();
            }
        }

        // The header shows numFound from the last successful parse, so a failed load keeps the
        // previous count.
        shares.headerText.setText("共" + shares.shareCount + "条分享记录");
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();

        // If startRefresh returns false, the task is cancelled, and both doInBackground and
        // onPostExecute are skipped.
        if (!shares.startRefresh(refresh)) {
            cancel(true);
        }
    }
}
