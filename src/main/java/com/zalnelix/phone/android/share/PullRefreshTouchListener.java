/*
 * Drives the pull-to-refresh bar above the grid from raw touch events. A drag made while the
 * grid's first row sits at the top moves the bar by half the finger distance, so a 100 px pull
 * gives an offset of 50. Releasing while the bar reports state 4 starts a refresh without the
 * overlay, and any other release resets the bar. While the bar is in state 6, every event is
 * consumed.
 */
package com.zalnelix.phone.android.share;

import android.view.MotionEvent;
import android.view.View;

import com.zalnelix.phone.android.image.Logger;
import com.zalnelix.phone.android.share.views.UpdateBar;

final class PullRefreshTouchListener implements View.OnTouchListener {
    final ZalnelixShare share;
    private float lastY;
    private int lastTop;

    PullRefreshTouchListener(final ZalnelixShare share) {
        this.share = share;
        // -1 means no first-row top has been recorded yet.
        lastTop = -1;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the event. It is set to false at the end so the grid still
        // handles ordinary moves.
        boolean busy = true;

        if (share.updateBar.getState() != 6) {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();

                break;

            case MotionEvent.ACTION_UP: {
                final UpdateBar v2 = share.updateBar;

                if (v2.getState() == 4) {
                    v2.startLoading();

                    final ShareDataLoadTask task2 = new ShareDataLoadTask(
                        share, true, false);
                    task2.execute();

                    return busy;
                }

                v2.reset();

                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final UpdateBar bar = share.updateBar;

                if (bar.getState() != 1) {
                    final int offset = (int)((event.getY() - lastY) * 0.5);
                    bar.setOffset(offset);

                    return busy;
                }

                if (share.gridView.getFirstVisiblePosition() == 0) {
                    if (share.gridView.getCount() > 0) {
                        final int firstTop = share.gridView.getChildAt(0).getTop();
                        Logger.info("top=" + firstTop + " firstTop=" + lastTop);

                        // While the first row's top keeps changing, the grid is still moving and
                        // the drag origin is reset. The pull distance is measured only once the
                        // row has settled at a non-negative top.
                        if (lastTop != firstTop) {
                            lastTop = firstTop;
                            lastY = event.getY();
                        } else if (lastTop >= 0) {
                            final int offset = (int)((event.getY() - lastY) * 0.5);
                            bar.setOffset(offset);
                        }
                    }
                }

                break;
            }

            default:
                break;
            }

            busy = false;
        }

        return busy;
    }
}
