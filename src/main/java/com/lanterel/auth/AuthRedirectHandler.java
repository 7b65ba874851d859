/*
 * Turns the URLs and load errors reported by the auth dialog into calls on a KaixinAuth owner and
 * a KaixinAuthListener. handleUrl acts only on URLs that start with KaixinAuth.REDIRECT_URI and
 * parses their parameters with UrlParser. An "error" parameter leads to a listener callback,
 * removal of all cookies, and clearing of the owner's tokens and session. Without an error, the
 * three token values are stored on the owner and onComplete is called only when all three are
 * present.
 */
package com.lanterel.auth;

import android.content.Context;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.lanterel.auth.error.AuthError;
import com.lanterel.auth.listener.AuthDialogListener;
import com.lanterel.auth.listener.KaixinAuthListener;

final  class AuthRedirectHandler implements AuthDialogListener {

	private final KaixinAuthListener listener;
	private final Context context;

	AuthRedirectHandler(KaixinAuth pKaixinAuth, KaixinAuthListener pListener, Context pContext) {
		owner = pKaixinAuth;
		listener = pListener;
		context=pContext;
	}

	@Override
	public void onWebError(int pErrorCode, String pDescription, String pFailingUrl) {
		// Web load errors go to the listener as an AuthError, with the numeric code turned
		// into a string.
		listener.onError(new AuthError(String.valueOf(pErrorCode), pDescription, pFailingUrl));
		
	}

	@Override
	public boolean handleUrl(String pUrl) {
		 boolean isSuccessful = false;
         // Every redirect URL returns true, whether it carries an error or tokens, which makes the
         // dialog stop loading and close; any other URL returns false and keeps loading.
         if(pUrl.startsWith(KaixinAuth.REDIRECT_URI)){
	        	Bundle values = UrlParser.parse(pUrl);
	        	String error = values.getString("error");
	        	
	            if (error!=null) {
	            	// Matching ignores case; any other error value is passed on with the same
	            	// string as both code and description.
	            	if("access_denied".equalsIgnoreCase(error)){
	            		listener.onAccessDenied();
	            	} else if("login_denied".equalsIgnoreCase(error)){
	            		listener.onLoginDenied();
	            	} else {
	            		listener.onError(new AuthError(error, error, pUrl));
	            	}
	            	CookieSyncManager.createInstance(context);
	            	CookieManager cookieManager = CookieManager.getInstance();
	            	cookieManager.removeAllCookie();
	            	
	            	owner.setAccessToken(null);
	            	owner.setRefreshToken(null);
	            	
	            	owner.clearSession();
	            } else{
	            	 CookieSyncManager.getInstance().sync();
	            	 
	               	 String accessToken = values.getString("access_token");
	               	 String refreshToken = values.getString("refresh_token");
	               	 String expiresIn = values.getString("expires_in");
	                 
	                 // If any of the three values is missing, none of the setters run and the
	                 // listener gets an incomplete-response error instead.
	                 if((null != accessToken) && (null != refreshToken) && (null != expiresIn)){
	                	try{
	                        owner.setAccessToken(accessToken);
	                        owner.setRefreshToken(refreshToken);
	                        owner.setExpiresIn(expiresIn);
	                        
	                		listener.onComplete(values);
	                	}catch(Exception e){
	                		// An exception from a setter or from onComplete becomes an AuthError
	                		// whose code is the exception's class name.
	                		listener.onError(new AuthError(e.getClass().getName(), e.getMessage(), e.toString()));
	                	}
	                } else {
	                	listener.onError(new AuthError("错误", "授权服务器返回的信息不完整", pUrl));
	                }
	            }
             isSuccessful = true;
          }
          return isSuccessful;
	}
	final KaixinAuth owner;
}
