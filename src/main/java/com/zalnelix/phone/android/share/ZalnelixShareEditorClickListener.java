/*
 * Opens ShareEditor for a result with request code 1001 and no extras, so the editor's result is
 * delivered back to ZalnelixShare.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.view.View;

final class ZalnelixShareEditorClickListener implements View.OnClickListener
{
	final ZalnelixShare share;

	ZalnelixShareEditorClickListener(ZalnelixShare manleshare)
	{
		share = manleshare;
	}

	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(view.getContext(), ShareEditor.class);
		share.startActivityForResult(intent, 1001);
	}
}
