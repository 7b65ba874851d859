/*
 * Shows another user's profile screen. onCreate finds each view by resource name and attaches one
 * shared click listener to the eight clickable views. It then reads username and uid from the
 * launching intent. If either is non-empty it starts a UserInfoLoader; otherwise it shows a toast
 * and finishes. The fields are package-visible so the loader and the listeners can fill and read
 * them, and user stays null until it is loaded.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.image.ResourceUtils;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.share.BaseActivity;
import com.zalnelix.phone.android.zhufu.api.UserInfo;

/**
 * 用户资料
 * 
 */
public class UserInfoActivity extends BaseActivity {
	/* 用户对象 */
	UserInfo user = null;
	/* 查询用户名 */
	String username= null;
	/* 查询用户 ID */
	String uid = null;
	/* 是否正在加载或提交 */
	boolean busy = false;
	
	/* 用户头像 */
	ImageView avatarView = null;
	/* 用户昵称：显示名称 */
	TextView nickView = null;
	/* 性别图标 */
	ImageView genderIcon = null;
	/* 关注按钮 */
	Button followButton = null;
	/* 地区 */
	TextView addressView = null;
	/* 用户简介 */
	TextView introView = null;
	/* 用户签名 */
	TextView signatureView = null;
	/* 关注数 */
	RelativeLayout attentionLayout = null;
	/**
	 * The count TextViews sit inside the layouts above; only the layouts receive clicks.
	 */
	TextView attentionCount = null;
	/* 用户微博数 */
	LinearLayout weiboLayout = null;
	TextView weiboCount = null;
	/* 粉丝数 */
	LinearLayout fansLayout = null;
	TextView fansCount = null;
	/* 用户标签数 */
	LinearLayout topicLayout = null;
	TextView topicCount = null;
	/* 刷新按钮 */
	Button reloadButton = null;
	/* @他-atButton 私信-messageButton */
	Button atButton = null;
	Button messageButton = null;
	
	/* 用户头像-大图 */
	Bitmap avatarBitmap = null;
	
	/**
	 * This single instance is attached to all eight clickable views in onCreate, so it must tell
	 * them apart by the view it is given.
	 */
	private View.OnClickListener clickListener=new UserInfoClickListener(this);

	/* 按用户性别设置性别图标和@按钮文字 */
	void updateGenderView() {
		// Only gender 2 selects the female icon and "at her" text. A null user or any other value,
		// such as 0 or 1, gets the male variant.
		if (user != null && user.gender == 2) {
			genderIcon.setImageResource(ResourceUtils.getResId(this, "drawable", "icon_female"));
			atButton.setText(ResourceUtils.getString(this, "at_her"));
		} else {
			genderIcon.setImageResource(ResourceUtils.getResId(this, "drawable", "icon_male"));
			atButton.setText(ResourceUtils.getString(this, "at_him"));
		}
	}

	@Override
	public final View createContentView() {
		// The layout is looked up by name at runtime and inflated without a parent view.
		return getLayoutInflater().inflate(ResourceUtils.getResId(this, "layout", "user_info"), null);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setTitle("用户资料");
		setLeftButton(ResourceUtils.getResId(this, "drawable", "share_back"), null);
		// These lookups by name run after super.onCreate. Each cast assumes the view with that
		// name has the matching widget type.
		avatarView = (ImageView) ResourceUtils.findView(this, "ivPortrait");
		nickView = (TextView) ResourceUtils.findView(this, "tvNick");
		genderIcon = (ImageView) ResourceUtils.findView(this, "ivGental");
		followButton = (Button) ResourceUtils.findView(this, "bnEdit");
		addressView = (TextView) ResourceUtils.findView(this, "tvAddress1_content");
		introView = (TextView) ResourceUtils.findView(this, "tvAccount_introduce_content");
		signatureView = (TextView) ResourceUtils.findView(this, "tvSignature_info_content");
		attentionLayout = (RelativeLayout) ResourceUtils.findView(this, "llAttention");
		attentionCount = (TextView) ResourceUtils.findView(this, "tvAttention_count");
		weiboLayout = (LinearLayout) ResourceUtils.findView(this, "rlWeibo");
		weiboCount = (TextView) ResourceUtils.findView(this, "tvWeibo_count");
		fansLayout = (LinearLayout) ResourceUtils.findView(this, "llFans");
		fansCount = (TextView) ResourceUtils.findView(this, "tvFans_count");
		topicLayout = (LinearLayout) ResourceUtils.findView(this, "llTopic");
		topicCount = (TextView) ResourceUtils.findView(this, "tvTopic_count");
		reloadButton = (Button) ResourceUtils.findView(this, "btnReload");
		atButton = (Button) ResourceUtils.findView(this, "btnAt");
		messageButton = (Button) ResourceUtils.findView(this, "btnMessage");
		
		followButton.setOnClickListener(clickListener);
		attentionLayout.setOnClickListener(clickListener);
		weiboLayout.setOnClickListener(clickListener);
		fansLayout.setOnClickListener(clickListener);
		topicLayout.setOnClickListener(clickListener);
		reloadButton.setOnClickListener(clickListener);
		atButton.setOnClickListener(clickListener);
		messageButton.setOnClickListener(clickListener);
		
		Intent data = getIntent();
		username = data.getStringExtra("username");
		uid = data.getStringExtra("uid");
		// Either extra is enough to start loading. The title changes to the username only when
		// that extra is present; otherwise "用户资料" stays.
		if (StringUtil.isNotEmpty(username, true) || StringUtil.isNotEmpty(uid, true)) {
			if (StringUtil.isNotEmpty(username, true))
				setTitle(username);
			new UserInfoLoader(this).execute();
		} else {
			showToast(ResourceUtils.getString(this, "userinfo_invalid_username"));
			finish();
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Dialog id 1 reads user.tags and user's display name, so it must only be shown after the
		// loader has set user. Activity keeps the built dialog for later showDialog(1) calls.
		if (id == 1) {
			// 查看标签
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(user.getDisplayName() + "的标签").setItems(user.tags,
					new UserTagDialogClickListener(this, this));
			return builder.create();
		}
		// Any other id gets the default Activity handling.
		return super.onCreateDialog(id);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
