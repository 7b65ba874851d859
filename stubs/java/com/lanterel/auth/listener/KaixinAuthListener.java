// Stands in for the Kaixin SDK's sign-in result listener.
package com.lanterel.auth.listener;

import android.os.Bundle;

import com.lanterel.auth.error.AuthError;

public interface KaixinAuthListener {

	void onComplete(Bundle values);

	void onError(AuthError error);

	void onAccessDenied();

	void onLoginDenied();
}
