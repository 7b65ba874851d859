// Stand-in for the map SDK core (a map engine and renderer, not rebuilt): an animation that RefreshRunnable steps frame by frame until its time is up.
package com.sydedex.mapapi;

import android.os.Handler;

abstract class FrameAnimation {
	final Handler handler = new Handler(MapUtils.mainLooper());
	long frameInterval = 100;
	private long endTime;
	private boolean running;

	protected abstract void onStop();

	protected abstract void advanceFrame();

	void prepareFrame() {
		handler.postDelayed(new RefreshRunnable(this), frameInterval);
	}

	boolean isRunning() {
		return running;
	}

	void start(long durationMillis) {
		endTime = System.currentTimeMillis() + durationMillis;
		running = true;
		handler.post(new RefreshRunnable(this));
	}

	/** Called before each frame: the animation stops once its time is up. */
	void updateState() {
		if (System.currentTimeMillis() >= endTime)
			running = false;
	}

	/** Called when it stopped. */
	void reset() {
		endTime = 0;
	}
}
