/*
 * Runs one animation tick. A stopped animator has its callbacks removed, is reset and gets onStop.
 * A running one prepares and advances a frame only while RenderState is active.
 */
package com.sydedex.mapapi;

final class RefreshRunnable implements Runnable {

    private FrameAnimation animator;

    RefreshRunnable(FrameAnimation sprite) {
        this.animator = sprite;
    }

    @Override
    public final void run() {
        animator.updateState();
        if (!animator.isRunning()) {
            animator.handler.removeCallbacks(this);
            animator.reset();
            animator.onStop();
        } else {
            if (RenderState.isActive()) {
                long t0 = System.currentTimeMillis();
                animator.prepareFrame();
                animator.advanceFrame();
                long t = System.currentTimeMillis() - t0;
                // wait out the rest of the frame interval
                if (t < animator.frameInterval) {
                    try {
                        Thread.sleep(animator.frameInterval - t);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
