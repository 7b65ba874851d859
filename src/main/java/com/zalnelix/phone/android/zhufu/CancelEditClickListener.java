package com.zalnelix.phone.android.zhufu;

import android.view.View;

final class CancelEditClickListener
    implements android.view.View.OnClickListener
{
    final MyInfoEditor editor;

    CancelEditClickListener(MyInfoEditor myinfoeditor)
    {
        editor = myinfoeditor;
    }

    @Override
    public final void onClick(View view)
    {
        editor.setResult(0);
        editor.finish();
    }
}
