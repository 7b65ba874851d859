/*
 * Opens the RegionList screen for a result under request code 3006, which MyInfoEditor's result
 * handling must match to receive the reply.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.view.View;

final class RegionClickListener
    implements android.view.View.OnClickListener
{
    final MyInfoEditor editor;

    RegionClickListener(MyInfoEditor myinfoeditor)
    {
        editor = myinfoeditor;
    }

    @Override
    public final void onClick(View view)
    {
        editor.startActivityForResult(new Intent(view.getContext(), RegionList.class), 3006);
    }
}
