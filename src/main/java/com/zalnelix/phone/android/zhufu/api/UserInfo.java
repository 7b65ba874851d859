/*
 * Holds a user profile parsed from the userinfo JSON reply. fromJson maps the reply's keys onto
 * the public fields and derives tagCount from the tag list. The getters turn raw fields into
 * display text: a name, a location, and a signature that may contain HTML.
 */
package com.zalnelix.phone.android.zhufu.api;

import android.text.Html;

import com.zalnelix.phone.android.image.StringUtil;

import java.io.Serializable;

import org.json.JSONObject;

public final class UserInfo
    implements Serializable
{

    public String avatarUrl;
    public String circle;
    public String city;
    public String district;
    public int fansCount;
    public int favorsCount;
    public int gender;
    public String introduce;
    public String nickname;
    public String signature;
    public int sharesCount;
    /**
     * tags is never null after fromJson; it is at least an empty array.
     */
    public String tags[];
    public String uid;
    public String username;
    public int attentionsCount;
    /**
     * This defaults to true, and fromJson keeps true when the key is absent.
     */
    public boolean locationEnabled = true;
    public boolean attentioned = false;
    /**
     * tagCount mirrors tags.length as set by fromJson; changing tags afterwards leaves it stale.
     */
    public int tagCount;

    public UserInfo()
    {
    }

    /**
     * Returns null for a null object; the caller in ZhufuApi catches only JSONException.
     */
    public static UserInfo fromJson(JSONObject jsonobject)
    {
        UserInfo userinfo;
        if (jsonobject == null)
        {
            userinfo = null;
        } else
        {
            userinfo = new UserInfo();
            userinfo.uid = jsonobject.optString("uid");
            userinfo.username = jsonobject.optString("username");
            userinfo.nickname = jsonobject.optString("nickname");
            // Numeric fields arrive as strings and default to "0" when absent; a present but
            // non-numeric value makes Integer.parseInt throw NumberFormatException out of this
            // method.
            userinfo.gender = Integer.parseInt(jsonobject.optString("gender", "0"));
            userinfo.city = jsonobject.optString("city");
            userinfo.district = jsonobject.optString("dist");
            userinfo.circle = jsonobject.optString("circle");
            userinfo.locationEnabled = jsonobject.optBoolean("location_enabled", true);
            userinfo.avatarUrl = jsonobject.optString("avatarUrl");
            userinfo.signature = StringUtil.nullToEmpty(jsonobject.optString("signature"));
            userinfo.introduce = StringUtil.nullToEmpty(jsonobject.optString("introduce"));
            if (StringUtil.isNotEmpty(jsonobject.optString("tags"), true))
            {
                // String.split drops trailing empty pieces, so "a,b," gives two tags, while "a,,b"
                // keeps an empty middle tag and gives three.
                userinfo.tags = jsonobject.optString("tags").split(",");
            } else
            {
                userinfo.tags = new String[0];
            }
            userinfo.fansCount = Integer.parseInt(jsonobject.optString("fansCount", "0"));
            userinfo.attentionsCount = Integer.parseInt(jsonobject.optString("attentionsCount", "0"));
            userinfo.sharesCount = Integer.parseInt(jsonobject.optString("sharesCount", "0"));
            userinfo.favorsCount = Integer.parseInt(jsonobject.optString("favorsCount", "0"));
            userinfo.attentioned = jsonobject.optBoolean("attentioned", false);
            // This must follow the tags assignment, since it reads tags.length.
            userinfo.tagCount = userinfo.tags.length;
        }
        return userinfo;
    }

    /**
     * username is used when nickname fails StringUtil.isNotEmpty(..., true).
     */
    public final String getDisplayName()
    {
        String s;
        if (StringUtil.isNotEmpty(nickname, true))
        {
            s = nickname;
        } else
        {
            s = username;
        }
        return s;
    }

    /**
     * City, district and circle are joined with no separator between them; when the joined text
     * fails StringUtil.hasText, a fixed placeholder is returned instead.
     */
    public final String getLocation()
    {
        StringBuilder stringbuilder = (new StringBuilder()).append(StringUtil.nullToEmpty(city)).append(StringUtil.nullToEmpty(district)).append(StringUtil.nullToEmpty(circle));
        String s = stringbuilder.toString();
        if (!StringUtil.hasText(s))
        {
            s = "\u672A\u77E5\u4F4D\u7F6E";
        }
        return s;
    }

    /**
     * A non-empty signature is rendered from HTML into a Spanned with Html.fromHtml; otherwise a
     * fixed placeholder string is returned.
     */
    public final CharSequence getSignatureText()
    {
        CharSequence charsequence;
        if (!StringUtil.isNotEmpty(signature, true))
        {
            charsequence = "\u65E0";
        } else
        {
            charsequence = Html.fromHtml(signature);
        }
        return charsequence;
    }
}
