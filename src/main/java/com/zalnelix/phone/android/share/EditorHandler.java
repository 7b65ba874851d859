/*
 * A Handler bound to a ShareEditor whose message handling only defers to the base Handler, which
 * does nothing with the messages.
 */
package com.zalnelix.phone.android.share;

import android.os.Handler;
import android.os.Message;

final class EditorHandler extends Handler
{
	final ShareEditor editor;

	EditorHandler(ShareEditor shareeditor)
	{
		editor = shareeditor;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		super.handleMessage(msg);
	}
}
