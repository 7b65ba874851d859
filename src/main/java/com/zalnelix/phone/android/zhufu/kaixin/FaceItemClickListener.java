/*
 * Inserts the tapped emoticon into the editor at the cursor and then hides the grid. It does this
 * by building an img tag whose source is the resource id, which FaceImageGetter turns back into a
 * drawable.
 */
package com.zalnelix.phone.android.zhufu.kaixin;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;

final class FaceItemClickListener implements AdapterView.OnItemClickListener {
	final UpdateStatus4KaixinActivity activity;

	FaceItemClickListener(final UpdateStatus4KaixinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Html.ImageGetter getter = new FaceImageGetter(this);
		activity.editText.setFocusable(true);
		// 在光标处添加一个表情
		Spanned span = Html.fromHtml("<img src='"
				+ com.umeng.api.util.FaceAdapter.resourceIds[position] + "'/>", getter, null);
		int start = activity.editText.getSelectionStart();// 获取光标位置
		activity.editText.getText().insert(start, span);
		// 然后把spangrid隐藏
		activity.faceGrid.setVisibility(View.GONE);
	}

}
