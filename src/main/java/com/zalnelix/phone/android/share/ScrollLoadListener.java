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
    public final void onScroll(AbsListView abslistview, int i, int j, int k)
    {
        // Nothing loads when no more pages remain or while another load runs, which keeps
        // scrolling from starting duplicate loads.
        if(share.hasMore && !share.isLoading())
        {
            int l = i + j;
            int i1 = k;
            // first visible plus visible count reaching the total means the last item is on
            // screen; 10 + 5 >= 15 triggers a load.
            if(l >= i1)
            {
                ShareDataLoadTask sharedataloadtask = new ShareDataLoadTask(share);
                Void avoid[] = new Void[0];
                sharedataloadtask.execute(avoid);
            }
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView abslistview, int i)
    {
    }
}
