/*
 * Opens ShareEditor from the share index screen, passing the app id, user id and user name that
 * the index holds.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.view.View;

final class ShareIndexEditorClickListener implements View.OnClickListener
{
	final ShareIndex index;

	ShareIndexEditorClickListener(ShareIndex shareindex)
	{
		index = shareindex;
	}

	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(view.getContext(), ShareEditor.class);
		intent.putExtra("appid", index.appId);
		intent.putExtra("uid", index.uid);
		intent.putExtra("username", index.username);
		index.startActivity(intent);
	}
}
