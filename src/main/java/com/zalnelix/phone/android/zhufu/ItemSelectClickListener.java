/*
 * Handles a choice in a dialog list: it closes the dialog and then hands the chosen row to
 * MyInfoEditor.startPhotoPick.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.DialogInterface;

final class ItemSelectClickListener
    implements android.content.DialogInterface.OnClickListener
{
    final MyInfoEditor editor;

    ItemSelectClickListener(MyInfoEditor myinfoeditor)
    {
        editor = myinfoeditor;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        // which is the zero-based position of the tapped item, passed through unchanged.
        MyInfoEditor.startPhotoPick(editor, which);
    }
}
