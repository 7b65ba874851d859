/*
 * Supplies the shared screen frame for the share activities. onCreate inflates a layout with a
 * title bar and a body, puts the subclass's view from createContentView into the body, and stacks
 * an overlay over the content for tips and loading states. The tip, notice, message and loading
 * helpers all lead into showOverlay. showOverlay sets the overlay up for a display mode and
 * schedules its hiding through the shared Handler and one reusable Runnable. Title and button
 * setters use views found in onCreate, so they only work after super.onCreate. Lifecycle callbacks
 * report to StatsAgent and log the component name.
 */
package com.zalnelix.phone.android.share;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.stats.agent.StatsAgent;
import com.zalnelix.phone.android.image.Logger;

public abstract class BaseActivity extends Activity {

	/**
	 * The views in this group are found or inflated in onCreate and stay null until then.
	 */
	protected RelativeLayout titleBar = null;
	protected TextView titleView = null;
	protected ImageButton leftButton = null;
	protected ImageButton rightButton = null;
	protected RelativeLayout contentLayout = null;
	protected LinearLayout bodyLayout = null;
	protected View contentView = null;
	protected LinearLayout overlayLayout = null; 
	// 渐变属性
	protected Animation fadeInAnim = null;
	protected Animation fadeOutAnim = null;

	protected Handler handler = new Handler();

	/**
	 * One task instance is posted and removed, so removeCallbacks can cancel the pending hide
	 * before another is scheduled.
	 */
	private Runnable hideOverlayTask = new ActivityRunnable(this);

	/**
	 * 子类重写该函数来创建其主要界面
	 */
	public abstract View createContentView();

	/***
	 * 设置顶部标题条的右侧按钮及其事件响应
	 */
	public final void setRightButton(int btnResourceId, View.OnClickListener listener) {
		// Needs onCreate to have run, because rightButton is null before that.
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setBackgroundResource(btnResourceId);
		rightButton.setOnClickListener(listener);
	}

	/***
	 * 设置顶部标题条的左侧按钮及其事件响应，默认为返回动作
	 */
	public final void setLeftButton(int btnResourceId, View.OnClickListener listener) {
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setBackgroundResource(btnResourceId);
		// A null listener installs a FinishClickListener bound to this activity.
		if (listener == null)
			leftButton.setOnClickListener(new FinishClickListener(this));
		else
			leftButton.setOnClickListener(listener);
	}

	/***
	 * 以指定的显示方式显示一条短暂提示信息，时长3秒
	 */
	public final void showMessage(CharSequence tipContent, int displayMode) {
		// displayMode passes through unchecked. showOverlay turns any unknown value into 1.
		showOverlay(tipContent, R.drawable.message, false, 3000, displayMode);
	}

	/**
	 * 设置顶部标题条信息
	 */
	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		// Reads back getTitle() so the bar shows exactly what the framework stored.
		titleView.setText(this.getTitle());
	}

	/***
	 * 设置顶部标题条信息
	 */
	@Override
	public void setTitle(int titleId) {
		super.setTitle(titleId);
		// The resource id is resolved by super.setTitle, so getTitle() yields the text rather than
		// the number.
		titleView.setText(this.getTitle());
	}

	/***
	 * 隐藏标题条
	 */
	public final void hideTitleBar() {
		// The null check keeps this from failing when called before onCreate has found the bar.
		if (titleBar != null) {
			titleBar.setVisibility(View.GONE);
		}
	}

	/***
	 * 显示提示信息，时长3秒
	 */
	public final void showTip(CharSequence tipContent) {
		// Mode 1 gives a dimmed background that blocks touches, with the boxed panel.
		showOverlay(tipContent, R.drawable.message, false, 3000, 1);
	}

	/**
	 * 显示提示信息，时长3秒
	 */
	public final void showNotice(CharSequence noticeContent) {
		showOverlay(noticeContent, R.drawable.message, false, 3000, 1);
	}

	/***
	 * 显示加载信息，一般伴有进度条和遮盖背景内容，如果传入null不显示文字
	 */
	public final void showLoading(CharSequence loadingContent) {
		// iconId 0 hides the icon, and duration -1 schedules no hide. The overlay stays until
		// hideOverlay is called.
		showOverlay(loadingContent, 0, true, -1, 1);
	}

	/**
	 * Set by every showOverlay call, tips included, and cleared only in hideOverlay.
	 */
	private boolean loading = false;

	public final boolean isLoading() {
		return loading;
	}

	public final void showLoadingMessage(CharSequence message) {
		showLoading(message);
	}

	/***
	 * 显示提示/加载条；显示方式为1、16、256、4096之一，其他值按1处理
	 */
	private void showOverlay(CharSequence text, int iconId, boolean loadingVisible, int duration, int showWithBGVisible) {
		// Modes: 1 blocks touches with a dim background and box; 16 lets touches through with a
		// box; 256 blocks without a box; 4096 lets touches through without a box. For example, 7
		// is treated as 1.
		if (showWithBGVisible != 1 && showWithBGVisible != 16 && showWithBGVisible != 256
				&& showWithBGVisible != 4096) {
			showWithBGVisible = 1;
		}

		loading = true;

		LinearLayout ll = (LinearLayout) overlayLayout.findViewById(R.id.activity_overlay_linearlayout_progress_icon);
		ProgressBar pb = (ProgressBar) overlayLayout.findViewById(R.id.activity_overlay_progressbar_progress);
		ImageView iv = (ImageView) overlayLayout.findViewById(R.id.activity_overlay_imageview_progress_icon);

		if (showWithBGVisible == 1 || showWithBGVisible == 256) {
			overlayLayout.setFocusable(true);
			overlayLayout.setFocusableInTouchMode(true);
			overlayLayout.setClickable(true);
			// Alpha 51 of 255 is a 20% grey veil. Focus and clickability make the overlay take
			// touches meant for the body.
			overlayLayout.setBackgroundColor(Color.argb(51, 51, 51, 51));
		} else {
			overlayLayout.setFocusable(false);
			overlayLayout.setFocusableInTouchMode(false);
			overlayLayout.setClickable(false);
			overlayLayout.setBackgroundColor(Color.TRANSPARENT);
		}

		// 按显示方式决定是否显示提示框背景
		if (showWithBGVisible == 16 || showWithBGVisible == 1) {
			ll.setBackgroundResource(R.drawable.box);
		} else {
			ll.setBackgroundColor(Color.TRANSPARENT);
		}

		// Only a positive resource id shows an icon, so passing 0 hides it.
		if (iconId > 0) {
			iv.setImageResource(iconId);
			iv.setVisibility(View.VISIBLE);
		} else {
			iv.setVisibility(View.GONE);
		}

		TextView tv = (TextView) overlayLayout.findViewById(R.id.activity_overlay_textview_text);
		tv.setText(text);

		if (loadingVisible) {
			pb.setVisibility(View.VISIBLE);
		} else {
			pb.setVisibility(View.GONE);
		}

		// Fades in only when the overlay was hidden, so a new message over a visible overlay does
		// not restart the animation.
		if (overlayLayout.getVisibility() != View.VISIBLE) {
			overlayLayout.setVisibility(View.VISIBLE);
			if (fadeInAnim != null) {
				overlayLayout.startAnimation(fadeInAnim);
			}
		}

		// The old pending hide is removed first, so the new message gets its full duration and a
		// loading overlay is not hidden by an earlier tip's timer.
		handler.removeCallbacks(hideOverlayTask);
		// -1 leaves the overlay up. Any other value hides it after that many milliseconds.
		if (duration != -1) {
			handler.postDelayed(hideOverlayTask, duration);
		}
	}

	/***
	 * 隐藏提示/加载条
	 */
	public final void hideOverlay() {
		// The fade-out runs only if the overlay was showing, but the loading flag is reset either
		// way.
		if (overlayLayout.getVisibility() != View.GONE) {
			overlayLayout.setVisibility(View.GONE);
			if (fadeOutAnim != null) {
				overlayLayout.startAnimation(fadeOutAnim);
			}
		}
		loading = false;
	}

	/***
	 * 显示Toast信息
	 */
	public final void showToast(CharSequence noticeContent) {
		Toast.makeText(this, noticeContent, Toast.LENGTH_SHORT).show();
	}

	/***
	 * 日志输出
	 */
	public final void logInfo(String log) {
		// Prefixes the component's short name, for example package/.ZalnelixShare, so log lines
		// show which activity wrote them.
		Logger.log(this.getComponentName().flattenToShortString() + " " + log);
	}

	/***
	 * 日志输出异常
	 */
	public final void logError(String log, Throwable ex) {
		Logger.log(this.getComponentName().flattenToShortString() + " " + log, ex);
	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		StatsAgent.onCreate(this);

		// The frame layout must be set before the findViewById calls below.
		setContentView(R.layout.activity_main);

		// 读入渐变属性
		fadeInAnim = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
		fadeOutAnim = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

		titleBar = (RelativeLayout) findViewById(R.id.activity_main_titlebar);
		titleView = (TextView) titleBar.findViewById(R.id.main_title_text);
		leftButton = (ImageButton) titleBar.findViewById(R.id.main_left_button);
		rightButton = (ImageButton) titleBar.findViewById(R.id.main_right_button);
		contentLayout = (RelativeLayout) findViewById(R.id.activity_main_rlayout_content);
		bodyLayout = (LinearLayout) findViewById(R.id.activity_main_linearlayout_body);
		// Inflated without a parent. Its size and centring come from overlayParams when it is
		// added.
		overlayLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_overlay, null);

		// 屏蔽body部分响应点击事件
		overlayLayout.setFocusable(true);
		overlayLayout.setFocusableInTouchMode(true);
		overlayLayout.setClickable(true);

		// Called after the frame exists. A subclass can find its own views once super.onCreate
		// returns, because the content is added here.
		contentView = createContentView();
		if (contentView != null) {
			bodyLayout.addView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		}

		RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		overlayParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		// Added to contentLayout after its existing children, so it is drawn above them.
		contentLayout.addView(overlayLayout, overlayParams);

		// Starts hidden, so the first showOverlay call fades it in.
		overlayLayout.setVisibility(View.GONE);

		logInfo("onCreate().");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		logInfo("onDestroy().");
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Paired with StatsAgent.onResume in onResume.
		StatsAgent.onPause(this);

		logInfo("onPause().");
	}

	@Override
	protected void onRestart() {
		super.onRestart();

		logInfo("onRestart().");
	}

	@Override
	protected void onResume() {
		super.onResume();

		StatsAgent.onResume(this);

		logInfo("onResume().");
	}

	@Override
	protected void onStart() {
		super.onStart();

		logInfo("onStart().");
	}

	@Override
	protected void onStop() {
		super.onStop();

		logInfo("onStop().");
	}

}
