package com.zalnelix.phone.android.share;

import android.view.View;

/**
 * Every click sends the share being edited.
 */
final class EditorClickListener implements View.OnClickListener {
	final ShareEditor editor;
	EditorClickListener(ShareEditor shareeditor) {
		editor = shareeditor;
	}

	@Override
	public final void onClick(View view) {
		ShareEditor.sendShare(editor);
	}
}
