/*
 * Turns a drag over the history word area into paging. Each move that leaves a 50-pixel box around
 * the last reference point shows the next word page on the search activity and refreshes its
 * adapter.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.MotionEvent;
import android.view.View;

final class SearchTouchListener implements View.OnTouchListener {
    final SearchAcitivty activity;
    private int downX, downY;
    private final int touchSlop = 50;

    SearchTouchListener(final SearchAcitivty activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        // The down point is the reference for the slop check.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = (int) event.getX();
            downY = (int) event.getY();

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            final int x = (int) event.getX();
            final int y = (int) event.getY();

            // Example: a down at (100,100) followed by a move to (140,160) leaves the box, because
            // 160 is above 150, so the page advances.
            if ((x >= downX - touchSlop && x <= downX + touchSlop) && (y >= downY - touchSlop && y <= downY + touchSlop)) {
                // 没动，可能是点击事件
            } else {
                // 滑动超出范围时翻到下一页
                activity.showWordPage(++activity.wordPage);
                // The next page needs another move beyond the box around this point.
                downX = x;
                downY = y;
                // The adapter is refreshed so the list shows the words of the new page.
                activity.historyAdapter.notifyDataSetChanged();
                return true;
            }
        }
        // Returning false passes downs and small moves on to the view, so taps still reach it.
        return false;
    }
}
