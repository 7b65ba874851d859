/*
 * Opens the ZalnelixShare list from one of five entry views on ShareIndex, with the app id, user
 * id and user name plus a type picked by the clicked view. The fourth view maps to type 4 and the
 * fifth to type 3. A click from any other view starts nothing.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.view.View;

final class ShareIndexClickListener implements View.OnClickListener
{
	final ShareIndex index;

	ShareIndexClickListener(ShareIndex shareindex)
	{
		index = shareindex;
	}

	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(index, ZalnelixShare.class);
		intent.putExtra("appid", index.appId);
		intent.putExtra("uid", index.uid);
		intent.putExtra("username", index.username);
		if (index.firstView == view)
			intent.putExtra("type", 0);
		else if (index.secondView == view)
			intent.putExtra("type", 1);
		else if (index.thirdView == view)
			intent.putExtra("type", 2);
		else if (index.fifthView == view)
			intent.putExtra("type", 3);
		else if (index.fourthView == view)
		{
			intent.putExtra("type", 4);
		}
		else
			return;
		index.startActivity(intent);
	}
}
