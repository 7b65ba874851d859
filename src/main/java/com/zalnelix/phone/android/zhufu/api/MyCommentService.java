/*
 * Fetches one page of the comments belonging to a user and parses it into a CommentPage. The
 * request goes through ImageCache.loadText, with refresh passed on to it. A reply with no text, or
 * with no opening brace, returns null. So does any JSON parse failure, which is logged.
 */
package com.zalnelix.phone.android.zhufu.api;

import android.util.Log;

import com.zalnelix.phone.android.image.ImageCache;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.share.model.CommentPage;
import com.zalnelix.phone.android.share.model.ShareComment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MyCommentService
{
    private static MyCommentService instance = null;

    private MyCommentService()
    {
    }

    /**
     * Returns null instead of throwing on every failure path in this method.
     */
    public static CommentPage getComments(String uid, int offset, boolean refresh)
    {
        CommentPage d = null;
        String s2;
        // Pages are fixed at 20 rows; offset is the starting row, so offset 40 asks for rows 40 to
        // 59.
        String s1 = (new StringBuilder("http://service.example/share.php?mod=mycomments&appid=22&uid=")).append(uid).append("&start=").append(offset).append("&rows=20&last=0").toString();
        s2 = ImageCache.getInstance().loadText(s1, refresh);
        if (!StringUtil.isNotEmpty(s2, true))
        {
            return d;
        }
        // the response may carry text before the JSON object
        int start = s2.indexOf("{");
        if (start < 0)
        {
            return d;
        }
        // For a reply like "ok{...}", start is 2 and parsing begins at the brace.
        String s3 = s2.substring(start);
        try
        {
          JSONObject jsonobject = new JSONObject(s3);
          // getInt and getJSONArray throw when a key is missing, so a reply lacking numFound,
          // serverTime or comments ends in the catch and yields null.
          int j = jsonobject.getInt("numFound");
          int k = jsonobject.getInt("serverTime");
          List<ShareComment> list = new ArrayList<>();
          JSONArray jsonarray = jsonobject.getJSONArray("comments");
          for (int l = 0; l < jsonarray.length(); l++)
          {
              JSONObject jsonobject1 = jsonarray.getJSONObject(l);
              ShareComment sharecomment = ShareComment.fromJson(jsonobject1);
              list.add(sharecomment);
          }
          // The argument order is server time first, then the total count numFound.
          d = new CommentPage(k, j, list);
        }
        catch(JSONException jsonexception)
        {
            Log.e("MyCommentService", "\u89e3\u6790\u7528\u6237\u7684 \u8bc4\u8bba\u6570\u636e\u51fa\u9519", jsonexception);
        }
        return d;
    }

    /**
     * The instance is created lazily on first call and shared afterwards; getComments itself is
     * static and needs no instance.
     */
    public static MyCommentService getInstance()
    {
        if (instance == null)
        {
            instance = new MyCommentService();
        }
        return instance;
    }
}
