/*
 * Static helpers that build query URLs for a share service, fetch the reply and interpret it.
 * Reads go through ImageCache.loadText, which takes a refresh flag; actions and account calls use
 * HttpUtil.get or post. Replies become UserInfo, CommentList, raw strings or booleans. The parsers
 * read "-1" and "-2" replies as failure, action calls treat "0" as success, and parse errors print
 * a stack trace and return null.
 */
package com.zalnelix.phone.android.zhufu.api;

import com.zalnelix.phone.android.image.HttpUtil;
import com.zalnelix.phone.android.image.ImageCache;
import com.zalnelix.phone.android.image.Logger;
import com.zalnelix.phone.android.image.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ZhufuApi
{
    private static ZhufuApi instance = null;

    private ZhufuApi()
    {
    }

    /**
     * Shorthand that sends an empty myid and always passes refresh as true.
     */
    public static UserInfo getUserInfo(String uid)
    {
        return getUserInfo(uid, "", true);
    }

    /**
     * Returns null for an empty reply, a "-1" or "-2" status, or unparsable JSON.
     */
    public static UserInfo getUserInfo(String uid, String myUid, boolean refresh)
    {
        UserInfo userinfo = null;
        String s2;
        String s3;
        StringBuilder stringbuilder = (new StringBuilder("http://service.example/share.php?mod=userinfo&appid=22&uid=")).append(uid).append("&myid=");
        StringBuilder stringbuilder1 = stringbuilder.append(StringUtil.nullToEmpty(myUid));
        s2 = ImageCache.getInstance().loadText(stringbuilder1.toString(), refresh);
        Logger.debug((new StringBuilder("url.resp=")).append(s2).toString());
        if (!StringUtil.hasText(s2))
        {
            return userinfo;
        }
        s3 = s2.trim();
        // The status check runs on the trimmed text, so " -1\n" is also treated as failure.
        if ("-1".equals(s3) || "-2".equals(s3))
        {
            return userinfo;
        }
        try
        {
            JSONObject jsonobject = new JSONObject(s2.trim());
            userinfo = UserInfo.fromJson(jsonobject);
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        return userinfo;
    }

    /**
     * Lists a user's messages (type=0) 20 rows at a time from start; only serverTime falls back to
     * 0, while a missing "pms" array throws and yields null.
     */
    public static CommentList getPms(String uid, int start)
    {
        CommentList commentlist = null;
        int j = 0;
        StringBuilder stringbuilder = (new StringBuilder("http://service.example/share.php?mod=pms&type=0&uid=")).append(uid).append("&start=").append(start).append("&rows=20&last=0");
        String s1 = ImageCache.getInstance().loadText(stringbuilder.toString(), true);
        Logger.debug((new StringBuilder("url.resp=")).append(s1).toString());
        if (!StringUtil.hasText(s1))
        {
            return commentlist;
        }
        try
        {
            JSONObject jsonobject = new JSONObject(s1.trim());
            int serverTime = jsonobject.optInt("serverTime", 0);
            List list = new ArrayList();
            JSONArray jsonarray = jsonobject.getJSONArray("pms");
            for (; j < jsonarray.length(); j++)
            {
                PrivateMessage privatemessage = PrivateMessage.fromJson(jsonarray.getJSONObject(j));
                // Only entries for which fromJson returns null are dropped here.
                if (privatemessage != null)
                {
                    list.add(privatemessage);
                }
            }
            commentlist = new CommentList(serverTime, list);
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        return commentlist;
    }

    /**
     * Fetches one conversation (type=1) between fromUid and uid; last is passed through to the
     * server unchanged.
     */
    public static CommentList getPmsConversation(String fromUid, String uid, int start, int last)
    {
        CommentList commentlist = null;
        int k = 0;
        String s2 = (new StringBuilder("http://service.example/share.php?mod=pms&type=1&fuid=")).append(fromUid).append("&uid=").append(uid).append("&start=").append(start).append("&rows=20&last=").append(last).toString();
        String s3 = ImageCache.getInstance().loadText(s2, true);
        Logger.debug((new StringBuilder("url.resp=")).append(s3).toString());
        if (!StringUtil.hasText(s3))
        {
            return commentlist;
        }
        try
        {
            JSONObject jsonobject = new JSONObject(s3.trim());
            int serverTime = jsonobject.optInt("serverTime", 0);
            List list = new ArrayList();
            JSONArray jsonarray = jsonobject.getJSONArray("pms");
            for (; k < jsonarray.length(); k++)
            {
                PrivateMessage privatemessage = PrivateMessage.fromJson(jsonarray.getJSONObject(k));
                if (privatemessage != null)
                {
                    list.add(privatemessage);
                }
            }
            commentlist = new CommentList(serverTime, list);
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        return commentlist;
    }

    public static ZhufuApi getInstance()
    {
        if (instance == null)
        {
            instance = new ZhufuApi();
        }
        return instance;
    }

    /**
     * Returns the raw reply text for the caller to parse, or null when it has no text; type
     * selects the list kind on the server.
     */
    public static String getUserList(int type, String uid, String targetUid, String keyword, int start)
    {
        StringBuilder stringbuilder = new StringBuilder("http://service.example/share.php?mod=userlist&type=");
        StringBuilder stringbuilder1 = stringbuilder.append(type).append("&uid=");
        StringBuilder stringbuilder2 = stringbuilder1.append(uid).append("&tuid=");
        StringBuilder stringbuilder3 = stringbuilder2.append(targetUid).append("&keyword=");
        StringBuilder stringbuilder4 = stringbuilder3.append(keyword).append("&start=").append(start).append("&rows=20");
        String s6 = ImageCache.getInstance().loadText(stringbuilder4.toString(), true);
        Logger.debug((new StringBuilder("url.resp=")).append(s6).toString());
        if (!StringUtil.hasText(s6))
        {
            return null;
        } else
        {
            return s6;
        }
    }

    /**
     * The password travels as a plain form field in the POST body.
     */
    public static String login(String username, String password)
    {
        HashMap hashmap = new HashMap(2);
        hashmap.put("username", username);
        hashmap.put("password", password);
        String s2 = HttpUtil.post("http://service.example/phone.php?mod=login_new", hashmap);
        if (s2 != null)
        {
            String s4 = s2.trim();
            // The reply codes "-1", "-2" and "-4" mean failure; any other non-null reply comes
            // back trimmed, so " abc \n" becomes "abc".
            if (!"-1".equals(s4))
            {
                String s5 = s2.trim();
                if (!"-2".equals(s5))
                {
                    String s6 = s2.trim();
                    if (!"-4".equals(s6))
                    {
                        return s2.trim();
                    }
                }
            }
        }
        return null;
    }

    /**
     * The reply is returned raw and untrimmed, with no status codes read, so callers must
     * interpret it themselves.
     */
    public static String register(String username, String password, String email)
    {
        HashMap hashmap = new HashMap(3);
        hashmap.put("username", username);
        hashmap.put("password", password);
        hashmap.put("email", email);
        return HttpUtil.post("http://service.example/phone.php?mod=reg_new&from=android_zhufu", hashmap);
    }

    public static boolean sendPms(String uid, String username, String toUid, String message)
    {
        HashMap hashmap = new HashMap();
        hashmap.put("uid", uid);
        hashmap.put("username", username);
        hashmap.put("touid", toUid);
        hashmap.put("message", message);
        String s4 = HttpUtil.post("http://service.example/share.php?mod=pms&type=2", hashmap);
        // Succeeds only when the trimmed reply is exactly "0"; a null reply gives false without
        // calling trim.
        return StringUtil.hasText(s4) && "0".equals(s4.trim());
    }

    public static UserInfo getUserInfoByName(String username, String myUid, boolean refresh)
    {
        UserInfo userinfo = null;
        String s2;
        String s3;
        // The username is URL-encoded before it goes into the query.
        StringBuilder stringbuilder = (new StringBuilder("http://service.example/share.php?mod=userinfo&appid=22&username=")).append(StringUtil.urlEncode(username)).append("&myid=");
        StringBuilder stringbuilder1 = stringbuilder.append(StringUtil.nullToEmpty(myUid));
        s2 = ImageCache.getInstance().loadText(stringbuilder1.toString(), refresh);
        if (!StringUtil.hasText(s2))
        {
            return userinfo;
        }
        s3 = s2.trim();
        if ("-1".equals(s3) || "-2".equals(s3))
        {
            return userinfo;
        }
        try
        {
            JSONObject jsonobject = new JSONObject(s2.trim());
            userinfo = UserInfo.fromJson(jsonobject);
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        return userinfo;
    }

    /**
     * do=1 sends the like; only a trimmed "0" reply counts as success.
     */
    public static boolean likeShare(String uid, String shareId)
    {
        StringBuilder stringbuilder = (new StringBuilder("http://service.example/share.php?mod=act&type=like&uid=")).append(uid).append("&sid=").append(shareId).append("&do=1");
        String s2 = HttpUtil.get(stringbuilder.toString(), "UTF-8");
        Logger.debug((new StringBuilder("url.resp=")).append(s2).toString());
        return StringUtil.hasText(s2) && "0".equals(s2.trim());
    }

    /**
     * Deletes the share identified by shareId for uid; only a trimmed "0" reply counts as success.
     */
    public static boolean deleteShare(String uid, String shareId)
    {
        StringBuilder stringbuilder = (new StringBuilder("http://service.example/share.php?mod=del&uid=")).append(uid).append("&sid=").append(shareId);
        String s2 = HttpUtil.get(stringbuilder.toString(), "UTF-8");
        Logger.debug((new StringBuilder("url.resp=")).append(s2).toString());
        return StringUtil.hasText(s2) && "0".equals(s2.trim());
    }

    /**
     * attend maps to do=1 to follow the user and do=0 to unfollow.
     */
    public static boolean setAttention(String uid, String targetUid, boolean attend)
    {
        StringBuilder stringbuilder = (new StringBuilder("http://service.example/share.php?mod=act&type=att&uid=")).append(uid).append("&tuid=").append(targetUid).append("&do=");
        int i;
        String s2;
        if (attend)
        {
            i = 1;
        } else
        {
            i = 0;
        }
        s2 = HttpUtil.get(stringbuilder.append(i).toString(), "UTF-8");
        Logger.debug((new StringBuilder("url.resp=")).append(s2).toString());
        // As with the other action calls, only a trimmed "0" reply counts as success.
        return StringUtil.hasText(s2) && "0".equals(s2.trim());
    }
}
