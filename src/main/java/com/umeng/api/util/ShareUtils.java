package com.umeng.api.util;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.umeng.api.sns.ShareStatus;

import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;

/**
 * 友盟分享组件工具类
 */
public final class ShareUtils
{
 
	/**
	 * Android系统资源文件（R文件）中类型为type的name的获取
	 * @param context 应用程序上下文
	 * @param type 资源文件中类型
	 * @param name 名称
	 * @return int 取得的类型为type的name的整型值，失败返回0
	 */
	public static int getResourceId(Context context, String type, String name){
		int resId = 0;
		
		try
		{
			Class<?> rClass = Class.forName(context.getPackageName() + ".R$" + type);
			Field field = rClass.getField(name);
			resId = field.getInt(name);
		}
		catch (Exception e) {
			Log.e("UMengShare Error", e.getMessage());
			Toast toast = Toast.makeText(context, "resource not found, " + e.getMessage(), Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 150);
			toast.show();
		}  
		// 0 is returned on failure, and getString(0) then throws, so getResourceString falls back
		// to its error text.
		return resId;
	}
	 
    /**
     * 字符串转成分享动作
     * @return ShareStatus 分享动作
     * @param status 分享动作的字符串("updated", "1", "repeated", "to_large", "extends_limit")
     */
    public static ShareStatus parseStatus(String status){
    	ShareStatus shareStatus = ShareStatus.NETWORK_UNAVAILABLE;
    	
    	// status must not be null. Matching ignores case, and any other text gives
    	// NETWORK_UNAVAILABLE.
    	if(status.equalsIgnoreCase("updated") || status.equalsIgnoreCase("1")){
    		shareStatus = ShareStatus.UPDATED;
    	}else if(status.equalsIgnoreCase("repeated")){
    		shareStatus = ShareStatus.REPEATED;
    	}else if(status.equalsIgnoreCase("to_large")){
    		shareStatus = ShareStatus.FILE_TO_LARGE;
    	}else if(status.equalsIgnoreCase("extends_limit")){
    		shareStatus = ShareStatus.SEND_TIME_EXTENDS_LIMIT;
    	}
    	return shareStatus;
    }
    
    /**
     * <string>应用程序中字符串的获取
     * @param ctx 上下文
     * @param stringName Android资源中string的名称
     * @return String string的值，失败返回错误信息
     */
    public static String getResourceString(Context ctx, String stringName) {
		String resourceString = "resource not found, " ;
		try {
			resourceString = ctx.getResources().getString(
					ShareUtils.getResourceId(ctx, "string", stringName));
		} catch (Exception e) {
			e.printStackTrace();
			resourceString += e.getMessage();
		}

		return resourceString;
	}
	
    /**
     * 去除html标签（br、img除外）并转换数字形式的html转义字符
     * @param input html字符串
     */
    public static String stripHtml(String input) {
    	// cleanValue is for the filtered String we are about to return
    	String cleanValue = "";

    	// remove all tags except <br> and <img>
    	input = input.replaceAll("<(?!br|img)[^>]+>", "").trim();
    	
    	// if there are some escaped characters in the submitted string we'll need to process them as well
    	String[] Entities = input.split(";", -1);
    	// The split keeps trailing empty pieces, so ";" is added back after every piece but the
    	// last. For example, "a&#65;b" gives "a&#65" and "b" and becomes "aAb", and "&#x41;" also
    	// gives "A".
    	for(int nextPos = 0; nextPos < Entities.length; nextPos++){
    		// Only the first "&#" in a piece is converted, and the rest of the piece must be the
    		// number alone. "&#65 x;" stays as written.
    		int startPos = Entities[nextPos].indexOf("&#");
    		if(startPos >= 0){
    			// first we convert things from decimal (or hex) codes to their string representation
    			String stripped = Entities[nextPos];
    			String partOne = "";
    			if(startPos > 0){
    				partOne = stripped.substring(0,startPos);
    				cleanValue += partOne;
    				stripped = stripped.substring(startPos, stripped.length());
    			}
    			String number = stripped.substring(2);
    			try {
    				boolean hex = number.startsWith("x") || number.startsWith("X");
    				// A bad number and an invalid code point from toChars both throw
    				// IllegalArgumentException, so both keep the original text.
    				int entityAsInt = Integer.parseInt(hex ? number.substring(1) : number, hex ? 16 : 10);
    				// then we append the filtered character
    				cleanValue += new String(Character.toChars(entityAsInt));
    			} catch (IllegalArgumentException e) {
    				// not a character code: the text stays as it was
    				cleanValue += stripped + (nextPos < Entities.length - 1 ? ";" : "");
    			}
    		} else {
    			cleanValue += Entities[nextPos] + (nextPos < Entities.length - 1 ? ";" : "");
    		}
    	}

    	String finalString = replaceImageTags(cleanValue);
    	return finalString.trim();
    }

	/**
	 * 将url的参数和hash部分解析成Bundle。
	 * @param url	url
	 * @return bundle
	 */
	public static Bundle urlToBundle(String url) {
		
		Bundle bundle;
		try {
			URL urlObj = new URL(url);
			bundle = parseQuery(urlObj.getQuery());
			// Fragment values are added after the query, so a key found in both takes the
			// fragment's value.
			bundle.putAll(parseQuery(urlObj.getRef()));
		} catch (MalformedURLException e) {
			bundle = new Bundle();
		}
		return bundle;
	}
	
	/**
	 * 将html中的img标签替换为其src对应的文字
	 * @param input html字符串
	 * @return 替换后的字符串
	 */
	private static String replaceImageTags(String input) {
	    
		String output="";
		int indexStart = input.indexOf("<img src=", 0);
        if(indexStart == -1) {
		    return input;
		} else {
		    while(indexStart != -1) {
				output += input.substring(0,indexStart);
				int indexEnd = input.indexOf(">","<img src=".length()+indexStart);
				// skip the quotes around the src value; it ends at its closing quote, before any other attribute or "/"
				int keyStart = "<img src=".length()+1+indexStart;
				int keyEnd = input.indexOf(input.charAt(keyStart-1), keyStart);
				// For <img src="smile"/> the quote after src= is taken as the delimiter and the
				// key is smile. With no closing quote before ">", the key stops one character
				// before ">".
				String key = input.substring(keyStart, keyEnd != -1 && keyEnd < indexEnd ? keyEnd : indexEnd-1);
				// Keys missing from faceMap drop the tag and leave no text in its place.
				String value = (String) FaceAdapter.faceMap.get(key);
				output += value != null ? value : "";
				input = input.substring(indexEnd+1);
				indexStart = input.indexOf("<img src=");
			}
			output += input;
			return output;
		}
	}
	
	private static Bundle parseQuery(String r){
		Bundle bundle=new Bundle();
		if (r==null)
			return bundle;
		String[] q=r.split("&");
		for(String s:q){
			// Each piece is split at its first "=" only, so values may contain "=". A piece
			// without "=" maps to an empty string, and a later duplicate key overwrites an earlier
			// one.
			String[] x=s.split("=", 2);
			bundle.putString(URLDecoder.decode(x[0]), x.length > 1 ? URLDecoder.decode(x[1]) : "");
		}
		return bundle;
	}
}
