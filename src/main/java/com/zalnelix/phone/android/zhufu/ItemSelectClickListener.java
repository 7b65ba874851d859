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
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        MyInfoEditor.startPhotoPick(editor, i);
    }
}
