package com.zalnelix.phone.android.share;

import android.widget.AbsListView;

final class ScrollLoadListener
        implements android.widget.AbsListView.OnScrollListener
{
    final ZalnelixShare share;

    ScrollLoadListener(ZalnelixShare manleshare)
    {
        share = manleshare;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // Nothing loads when no more pages remain or while another load runs, which keeps
        // scrolling from starting duplicate loads.
        if(share.hasMore && !share.isLoading())
        {
            // first visible plus visible count reaching the total means the last item is on
            // screen; 10 + 5 >= 15 triggers a load.
            if(firstVisibleItem + visibleItemCount >= totalItemCount)
            {
                new ShareDataLoadTask(share).execute(new Void[0]);
            }
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView abslistview, int i)
    {
    }
}
