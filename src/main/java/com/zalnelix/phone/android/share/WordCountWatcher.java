/*
 * Recounts on every text change. The editor text is turned into HTML, paragraph tags are stripped
 * the same way PublishTask strips them before sending, and StringUtil.countWords gives the number
 * shown. The before and after callbacks do nothing.
 */
package com.zalnelix.phone.android.share;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;

import com.zalnelix.phone.android.image.StringUtil;

/**
 * Shows a live word count of the editor text in wordCountView.
 */
final class WordCountWatcher implements TextWatcher
{
	final ShareEditor editor;

	WordCountWatcher(ShareEditor shareeditor)
	{
		editor = shareeditor;
	}

	@Override
	public final void afterTextChanged(Editable editable)
	{
	}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
	{
		String s = Html.toHtml(editor.editText.getText()).replaceAll("</?p/?>", "");
		int l = StringUtil.countWords(s);
		editor.wordCountView.setText((new StringBuilder()).append(l).toString());
	}
}
