/*
 * Asks MyInfoEditor to show its managed dialog with id 1; Activity.showDialog routes that id to
 * the editor's dialog creation.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;

final class ShowDialogClickListener
    implements android.view.View.OnClickListener
{
    final MyInfoEditor editor;

    ShowDialogClickListener(MyInfoEditor myinfoeditor)
    {
        editor = myinfoeditor;
    }

    @Override
    public final void onClick(View view)
    {
        editor.showDialog(1);
    }
}
