// Stands in for the Kaixin SDK's listener of the sign-in web dialog.
package com.lanterel.auth.listener;

public interface AuthDialogListener {

	boolean handleUrl(String url);

	void onWebError(int errorCode, String description, String failingUrl);
}
