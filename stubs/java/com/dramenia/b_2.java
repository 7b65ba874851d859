// Stands in for the feedback SDK's entry point (obfuscated name b_2): opens the send-feedback screen.
package com.dramenia;

import android.content.Context;
import android.content.Intent;

public final class b_2 {

	public static void a(Context context) {
		context.startActivity(new Intent(context, FeedbackActivity.class));
	}
}
