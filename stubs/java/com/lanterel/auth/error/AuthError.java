// Stands in for the Kaixin SDK's sign-in error.
package com.lanterel.auth.error;

public final class AuthError {

	private final String error;
	private final String description;
	private final String failingUrl;

	public AuthError(String error, String description, String failingUrl) {
		this.error = error;
		this.description = description;
		this.failingUrl = failingUrl;
	}

	public String getDescription() {
		return description;
	}

	@Override
	public String toString() {
		return error + ": " + description + " (" + failingUrl + ")";
	}
}
