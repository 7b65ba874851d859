/*
 * Models one private message parsed from a JSON object, with a formatted timestamp and a
 * display-name fallback.
 */
package com.zalnelix.phone.android.zhufu.api;

import com.zalnelix.phone.android.image.DateUtil;
import com.zalnelix.phone.android.image.StringUtil;

import java.io.Serializable;

import org.json.JSONObject;

public final class PrivateMessage
    implements Serializable
{

    public String avatar;
    /**
     * dateline holds seconds since the epoch, as returned by the server.
     */
    public int dateline;
    public String message;
    public String msgFrom;
    public String msgFromId;
    public String nickname;
    public String subject;
    /**
     * time is derived from dateline in fromJson and is not refreshed if dateline changes later.
     */
    public String time;

    public PrivateMessage()
    {
    }

    /**
     * A null object returns null; missing string keys come back from optString as empty strings,
     * not null.
     */
    public static PrivateMessage fromJson(JSONObject jsonobject)
    {
        PrivateMessage privatemessage;
        if (jsonobject == null)
        {
            privatemessage = null;
        } else
        {
            privatemessage = new PrivateMessage();
            privatemessage.msgFromId = jsonobject.optString("msgfromid");
            privatemessage.msgFrom = jsonobject.optString("msgfrom");
            privatemessage.nickname = StringUtil.nullToEmpty(jsonobject.optString("nickname"));
            privatemessage.avatar = jsonobject.optString("avatar");
            privatemessage.subject = jsonobject.optString("subject");
            privatemessage.message = jsonobject.optString("message");
            privatemessage.dateline = jsonobject.optInt("dateline", 0);
            // The multiply runs in long, since seconds in the billions times 1000 would overflow
            // an int; dateline 1 becomes 1000 ms.
            privatemessage.time = DateUtil.format("yyyy-MM-dd HH:mm:ss", 1000L * (long)privatemessage.dateline);
        }
        return privatemessage;
    }

    /**
     * Falls back to msgFrom when nickname fails StringUtil.isNotEmpty(..., true).
     */
    public final String getDisplayName()
    {
        String s;
        if (StringUtil.isNotEmpty(nickname, true))
        {
            s = nickname;
        } else
        {
            s = msgFrom;
        }
        return s;
    }
}
