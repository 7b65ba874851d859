/*
 * Closes the MyInfoEditor screen without saving: it sets RESULT_CANCELED first, so the caller's
 * result handler sees a cancel once finish() returns control.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.Activity;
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
        editor.setResult(Activity.RESULT_CANCELED);
        editor.finish();
    }
}
