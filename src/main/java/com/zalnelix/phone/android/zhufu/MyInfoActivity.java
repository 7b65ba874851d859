/*
 * Shows the logged-in user's profile screen and keeps it in step with login and with edits made in
 * MyInfoEditor. onCreate looks up every view by resource name and attaches one shared click
 * listener. onResume chooses among three paths: start the login screen, show a not-logged-in
 * notice, or load the profile with MyInfoLoadTask. Results return through onActivityResult:
 * request 1001 (login) triggers a reload, and 3005 (editor) applies the returned signature and
 * intro. The editor also writes preference flags, which onResume reads so it can refresh fields
 * locally and skip the server, unless the avatar changed.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.image.ResourceUtils;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.share.BaseActivity;
import com.zalnelix.phone.android.share.views.SpanUtil;
import com.zalnelix.phone.android.zhufu.api.UserInfo;

public class MyInfoActivity extends BaseActivity {
	/**
	 * Profile currently shown. openEditor, the tag dialog and the 3005 result branch dereference
	 * it without a null check, so it must be loaded before those paths run.
	 */
	UserInfo userInfo = null;
	/**
	 * Only read here. While it stays false, every resume with a stored user id starts another
	 * MyInfoLoadTask.
	 */
	boolean userInfoLoaded = false;

	View attentionView = null;
	TextView attentionCountText = null;

	View weiboView = null;
	TextView weiboCountText = null;

	View fansView = null;
	TextView fansCountText = null;

	View tagView = null;
	TextView tagCountText = null;

	TextView addressText = null;
	TextView signatureText = null;
	TextView introText = null;
	TextView favCountText = null;

	TextView nicknameText = null;

	// 编辑资料按钮
	Button editButton = null;

	private ImageView genderIcon = null;

	ImageView portraitView = null;

	private View favView = null;
	private View blacklistView = null;

	Bitmap avatarBitmap = null;

	/**
	 * Gender 2 selects the female icon. Any other value, including 0 or a null userInfo, selects
	 * the male icon; for example, gender 1 gives icon_male.
	 */
	final void updateGenderIcon() {
		// 更新性别标志
		if (userInfo != null && userInfo.gender == 2) {
			this.genderIcon.setImageResource(ResourceUtils.getIdentifier(this, "drawable",
					"icon_female"));
		} else {
			this.genderIcon.setImageResource(ResourceUtils.getIdentifier(this, "drawable",
					"icon_male"));
		}
	}

	// 打开个人资料编辑界面
	static void openEditor(MyInfoActivity activity) {
		// Extras use the keys that MyInfoEditor.onCreate reads, including "dist" for the district.
		// Request code 3005 is matched in onActivityResult.
		Intent intent = new Intent(activity, MyInfoEditor.class);
		intent.putExtra("city", activity.userInfo.city);
		intent.putExtra("dist", activity.userInfo.district);
		intent.putExtra("circle", activity.userInfo.circle);
		intent.putExtra("introduce", activity.userInfo.introduce);
		intent.putExtra("signature", activity.userInfo.signature);
		intent.putExtra("nickname", activity.userInfo.getDisplayName());
		intent.putExtra("avatarUrl", activity.userInfo.avatarUrl);
		intent.putExtra("gender", activity.userInfo.gender);
		activity.startActivityForResult(intent, 3005);
	}

	@Override
	public final View createContentView() {
		return this.getLayoutInflater().inflate(
				ResourceUtils.getIdentifier(this, "layout", "myinfo"), null);
	}

	/**
	 * Created in the field initializer, before onCreate runs. All eight clickable views share this
	 * one instance, so it must tell them apart itself.
	 */
	private View.OnClickListener clickListener = new MyInfoClickListener(this);

	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
		// Id 1 builds a list of userInfo.tags titled with the display name. Managed dialogs are
		// created once and then reused, so the list reflects the tags at the first time it is
		// shown.
		if (id == 1) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(userInfo.getDisplayName() + "的标签").setItems(
					userInfo.tags, new MyInfoTagDialogListener(this, this));
			return builder.create();
		} else {
			return super.onCreateDialog(id);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		this.logInfo("onActivityResult====" + requestCode + ";" + resultCode
				+ ";" + data);

		// Any non-OK result, such as a cancelled login or a discarded edit, leaves the screen
		// unchanged.
		if (resultCode != RESULT_OK)
			return;

		// 1001 pairs with the login started in onResume. 3005 pairs with openEditor, whose
		// returned "sign" and "intro" overwrite userInfo and are shown directly; intro is
		// null-guarded before it is converted to a spannable.
		if(requestCode== 1001){
			new MyInfoLoadTask(this).execute();
		}else if(requestCode==3005){
			this.userInfo.signature = data.getStringExtra("sign");
			this.userInfo.introduce = data.getStringExtra("intro");
			this.signatureText.setText(userInfo.getSignatureText());
			this.introText
					.setText(SpanUtil.toSpannable(this, StringUtil
							.nullToEmpty(userInfo.introduce)));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setTitle("我的资料");

		this.setLeftButton(
				ResourceUtils.getIdentifier(this, "drawable", "share_refresh"),
				new MyInfoRefreshListener(this));
		this.setRightButton(
				ResourceUtils.getIdentifier(this, "drawable", "share_add"),
				new MyInfoShareListener(this));
		this.hideTitleBar();

		// Each id is resolved by name from the "myinfo" layout. If any lookup fails, the
		// setOnClickListener calls below throw.
		this.attentionView = this.findViewById(ResourceUtils.getIdentifier(this, "id",
				"llAttention"));

		this.weiboView = this.findViewById(ResourceUtils.getIdentifier(this, "id",
				"rlWeibo"));

		this.fansView = this.findViewById(ResourceUtils.getIdentifier(this, "id", "llFans"));

		this.tagView = this.findViewById(ResourceUtils.getIdentifier(this, "id", "llTag"));

		this.attentionCountText = (TextView) this.findViewById(ResourceUtils.getIdentifier(
				this, "id", "tvAttention_count"));
		this.weiboCountText = (TextView) this.findViewById(ResourceUtils.getIdentifier(
				this, "id", "tvWeibo_count"));
		this.fansCountText = (TextView) this.findViewById(ResourceUtils.getIdentifier(this,
				"id", "tvFans_count"));
		this.tagCountText = (TextView) this.findViewById(ResourceUtils.getIdentifier(this,
				"id", "tvTag_count"));

		this.addressText = (TextView) this.findViewById(ResourceUtils.getIdentifier(this,
				"id", "tvAddress_content"));
		
		this.signatureText = (TextView) this.findViewById(ResourceUtils.getIdentifier(this,
				"id", "tvSignature_info_content"));
		
		this.introText = (TextView) this.findViewById(ResourceUtils.getIdentifier(this,
				"id", "tvIntro_info_content"));
		
		this.favCountText = (TextView) this.findViewById(ResourceUtils.getIdentifier(this,
				"id", "tvFav_Count"));
		
		this.nicknameText = (TextView) this.findViewById(ResourceUtils.getIdentifier(this,
				"id", "tvNick"));

		this.portraitView = (ImageView) ResourceUtils.findView(this, "ivPortrait");

		this.editButton = (Button) ResourceUtils.findView(this, "bnEdit");

		this.genderIcon = (ImageView) ResourceUtils.findView(this, "ivGental");

		this.favView = this.findViewById(ResourceUtils.getIdentifier(this, "id", "rlFav"));
		this.blacklistView = this.findViewById(ResourceUtils.getIdentifier(this, "id",
				"rlBlacklist"));

		this.attentionView.setOnClickListener(clickListener);
		this.weiboView.setOnClickListener(clickListener);
		this.fansView.setOnClickListener(clickListener);
		this.tagView.setOnClickListener(clickListener);
		this.editButton.setOnClickListener(clickListener);
		this.genderIcon.setOnClickListener(clickListener);

		this.favView.setOnClickListener(clickListener);
		this.blacklistView.setOnClickListener(clickListener);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The empty default means a missing stored id is treated as logged out.
		final String userId = PrefUtil.getString(this, "login_userid", "");
		if (!StringUtil.hasText(userId, true)) {
			// The flag is reset as it is read. The notice therefore appears once, and the next
			// resume without a login opens the login screen again.
			if (PrefUtil.getBoolean(this, "login_canceled", false)) {
				// 已经取消过登录，则只提示尚未登录
				PrefUtil.put(this, "login_canceled", false);
				showNotice("您尚未登录");
				return;
			}

			// 使用startActivityForResult，我们在收到登录成功返回结果时才加载用户信息
			Intent loginIntent = new Intent(this, UserLogin.class);
			loginIntent.putExtra("from", "UserInfoActivity");
			this.startActivityForResult(loginIntent,
					1001);
		} else if (!this.userInfoLoaded) {
			// 如果已经登录且没有尝试过加载用户信息，则加载用户信息
			new MyInfoLoadTask(this).execute();
		}

		// 如果刚刚从个人资料编辑界面回到的界面，则使用编辑界面保存的资料来设置资料显示，而不是从服务器上读取
		boolean dataUpdated = PrefUtil.getBoolean(this,"login_userinfo_update",
				false);
		// Flags written by MyInfoEditor.saveUserInfo. They are cleared at once so the local update
		// applies only on the first resume after an edit.
		if (dataUpdated) {
			PrefUtil.put(this, "login_userinfo_update",
					false);
			boolean avatarChanged = PrefUtil.getBoolean(this,"login_user_avatar",
					false);
			// A changed avatar is not kept in preferences, so the full profile is fetched from the
			// server. The flag is then cleared.
			if (avatarChanged) {
				// 用户头像也更新了，则重新读取个人资料
				new MyInfoLoadTask(this).execute();
				PrefUtil.put(this, "login_user_avatar",
						false);
			} else {
				// 使用编辑界面保存的资料来设置界面
				this.signatureText.setText(PrefUtil.getString(this,
						"login_user_sign",
						userInfo.getSignatureText().toString()));
				this.introText.setText(SpanUtil.toSpannable(this, StringUtil
						.nullToEmpty(PrefUtil.getString(this, "login_user_intro",
								userInfo.introduce))));
				this.nicknameText.setText(PrefUtil.getString(this,
						"login_usernickname",
						userInfo.getSignatureText().toString()));
				// Read straight from the default shared preferences. The editor stores 1 or 2; the
				// default 0 falls through to the male icon.
				userInfo.gender = PreferenceManager.getDefaultSharedPreferences(
						this).getInt("login_user_gender", 0);
				// 更新性别标志
				this.updateGenderIcon();
				this.addressText.setText(PrefUtil.getString(this,
						"login_user_location",
						userInfo.getSignatureText().toString()));
			}
		}
	}
}
