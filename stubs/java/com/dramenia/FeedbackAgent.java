// Stands in for the feedback SDK's entry point: opens the send-feedback screen.
package com.dramenia;

import android.content.Context;
import android.content.Intent;

public final class FeedbackAgent {

	public static void openFeedback(Context context) {
		context.startActivity(new Intent(context, FeedbackActivity.class));
	}
}
