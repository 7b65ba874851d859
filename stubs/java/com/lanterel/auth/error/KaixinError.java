// Stands in for the Kaixin SDK's API error: a reply {"error_code":<int>,"error":"<text>"}.
package com.lanterel.auth.error;

public final class KaixinError {

	public final int code;
	public final String message;

	public KaixinError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	@Override
	public String toString() {
		return code + ": " + message;
	}
}
