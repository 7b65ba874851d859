package com.zalnelix.phone.android.share;

/**
 * Polls once a minute for a location fix and stops locating once one exists.
 */
final class LocationWaitRunnable implements Runnable
{
	final ShareEditor editor;

	LocationWaitRunnable(ShareEditor shareeditor)
	{
		editor = shareeditor;
	}

	@Override
	public final void run()
	{
		// Check again in a minute until a location fix has arrived
		if(editor.location == null) {
			editor.locationHandler.postDelayed(this, 60000L);
		} else {
			editor.stopLocating();
		}
	}
}
