/*
 * Sends the edited profile through MyInfoEditor.submitUserInfo; taps while the editor reports it
 * is loading do nothing, so repeated taps do not stack submissions.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;

final class SaveClickListener
    implements android.view.View.OnClickListener
{
    final MyInfoEditor editor;

    SaveClickListener(MyInfoEditor myinfoeditor)
    {
        editor = myinfoeditor;
    }

    @Override
    public final void onClick(View view)
    {
        if (!editor.isLoading())
        {
            MyInfoEditor.submitUserInfo(editor);
        }
    }
}
