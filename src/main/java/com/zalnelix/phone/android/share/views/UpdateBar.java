package com.zalnelix.phone.android.share.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalnelix.phone.android.zhufu.R;

/**
 * The pull-to-refresh header above the share grid. It is hidden (state 1) until pulled: state 2
 * while pulled less than its height, 4 once pulled past it (release to refresh) and 6 while
 * loading.
 */
public class UpdateBar extends LinearLayout {
	private final TextView titleText, timeText;
	private final ImageView arrow;
	private final ProgressBar progress;
	private final int barHeight;
	private int state;
	private String lastUpdateTime = "";

	public UpdateBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.vw_update_bar, this);
		titleText = (TextView) findViewById(R.id.bar_tv_title);
		timeText = (TextView) findViewById(R.id.bar_content);
		arrow = (ImageView) findViewById(R.id.bar_iv_arrow);
		progress = (ProgressBar) findViewById(R.id.bar_pbbar);
		// measure(0, 0) uses UNSPECIFIED for both sides, giving the bar's natural height before
		// layout. That height sets how far it must be pulled.
		measure(0, 0);
		barHeight = getMeasuredHeight();
		reset();
	}

	private void setState(int state) {
		this.state = state;
		titleText.setText(state == 6 ? "正在刷新..." : state == 4 ? "释放立即刷新" : "下拉刷新");
		arrow.setImageResource(state == 4 ? R.drawable.z_arrow_up : R.drawable.z_arrow_down);
		arrow.setVisibility(state == 6 ? GONE : VISIBLE);
		progress.setVisibility(state == 6 ? VISIBLE : GONE);
	}

	public int getState() {
		return state;
	}

	/** Shows as much of the bar as the finger has pulled, dy pixels. */
	public void setOffset(int dy) {
		// A negative pull counts as 0, which hides the bar and sets state 1.
		dy = Math.max(dy, 0);
		// With barHeight 60, dy 20 gives padding -40 and shows 20 px in state 2. dy 60 or more
		// shows all of it in state 4.
		setPadding(0, dy - barHeight, 0, 0);
		setState(dy == 0 ? 1 : dy < barHeight ? 2 : 4);
	}

	public void startLoading() {
		// While loading, the whole bar stays visible until reset is called.
		setPadding(0, 0, 0, 0);
		setState(6);
	}

	public void reset() {
		setPadding(0, -barHeight, 0, 0);
		setState(1);
	}

	public void setLastUpdateTime(String time) {
		lastUpdateTime = time;
		timeText.setText("最后更新:" + time);
	}

	public String getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdate(String time) {
		setLastUpdateTime(time);
	}
}
