/*
 * Watches an adapter's data set and, on each change, asks the share screen's grid view to lay
 * itself out again; invalidation only calls the superclass.
 */
package com.zalnelix.phone.android.share;

import android.database.DataSetObserver;

final class AdapterDataObserver extends DataSetObserver
{
	final ZalnelixShare share;

	AdapterDataObserver(ZalnelixShare manleshare)
	{
		share = manleshare;
	}

	@Override
	public final void onChanged()
	{
		super.onChanged();
		share.gridView.requestLayout();
	}

	@Override
	public final void onInvalidated()
	{
		super.onInvalidated();
	}
}
