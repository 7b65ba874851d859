/*
 * Edits the profile fields handed over by MyInfoActivity.openEditor, holding them in its own
 * fields rather than touching the shared UserInfo. A region pick (3006) replaces city, district
 * and circle. A camera shot (3023) or gallery pick (3021) is opened twice: once to size the decode
 * and once for DecodeImageTask. Its output is meant for saveBitmapToUploadFile, and the existence
 * of the cached upload.jpg file later signals that the avatar changed. submitUserInfo validates
 * the nickname and passes the fields to UpdateUserInfoTask. saveUserInfo returns the result and,
 * unless opened from "reg", writes the preference keys that MyInfoActivity.onResume reads.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalnelix.phone.android.image.BitmapUtil;
import com.zalnelix.phone.android.image.FileUtil;
import com.zalnelix.phone.android.image.ImageCache;
import com.zalnelix.phone.android.image.IoUtil;
import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.image.ResourceUtils;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.share.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;

public class MyInfoEditor extends BaseActivity {

	/**
	 * Replaced in onCreate by the "from" extra, which may be null. equalsIgnoreCase(null) is
	 * false, so a null source still writes preferences in saveUserInfo.
	 */
	private String fromSource = "";

	/**
	 * 这个ACTIVITY启动时传过来的参数。注意到我们不是直接修改userInfo中的成员，以保持整个程序中用户资料状态的一致性
	 */
	String introduce = null;
	String signature = null;
	String nickname = null;
	private String avatarUrl = null;
	String city = null;
	String district = null;
	String circle = null;
	String circleId = null;
	private int gender = 0;

	/**
	 * 地址是否改变
	 */
	boolean regionChanged = false;

	/**
	 * 更换头像
	 */
	private TextView changeAvatarText = null;
	ImageView portraitView = null;
	/**
	 * 编辑个人简介
	 */
	EditText introEdit = null;
	/**
	 * 编辑个性签名
	 */
	EditText signatureEdit = null;
	/**
	 * 昵称
	 */
	EditText nicknameEdit = null;

	/**
	 * 性别选择
	 */
	RadioGroup genderGroup = null;
	/**
	 * 地址
	 */
	private TextView addressText = null;
	/**
	 * 修改地址
	 */
	private TextView changeLocationText = null;

	/**
	 * 拍摄照片的保存目录、拍摄的照片文件和上传头像的临时文件
	 */
	File cameraDir = null;
	/**
	 * Set by startPhotoPick for each camera request and read back when the result arrives.
	 */
	File captureFile = null;
	/**
	 * Always cache/upload.jpg. It exists only after saveBitmapToUploadFile writes it, and it is
	 * deleted in onDestroy.
	 */
	File uploadFile = null;

	@Override
	public final View createContentView() {
		return this.getLayoutInflater().inflate(
				ResourceUtils.getIdentifier(this, "layout", "myinfo_editor"), null);
	}

	/**
	 * 返回编辑结果，并把资料保存到本地设置中
	 */
	public final void saveUserInfo() {
		Intent data = new Intent();
		final String nick = nicknameEdit.getText().toString().trim();
		final String intro = introEdit.getText().toString().trim();
		final String signature = signatureEdit.getText().toString().trim();
		int gender;
		// The woman button maps to 2; any other state, including nothing checked, maps to 1.
		// submitUserInfo applies the same rule.
		if (genderGroup.getCheckedRadioButtonId() == ResourceUtils.getIdentifier(this,
				"id", "et_gender_info_woman")) {
			gender = 2;
		} else {
			gender = 1;
		}

		data.putExtra("intro", intro);
		data.putExtra("sign", signature);
		data.putExtra("nickname", nick);
		data.putExtra("gender", gender);
		setResult(RESULT_OK, data);
		// A "reg" source only returns the intent. Otherwise each field is mirrored into
		// preferences, and the update flag is written last.
		if ("reg".equalsIgnoreCase(fromSource) == false) {
			PrefUtil.put(this, "login_user_intro", intro);
			PrefUtil.put(this, "login_user_sign", signature);
			PrefUtil.put(this, "login_usernickname", nick);
			PrefUtil.put(this, "login_user_gender", gender);
			// 如果有上传头像的图片文件，则标志为头像已更新
			boolean avatarUpdated = uploadFile != null && uploadFile.exists();
			PrefUtil.put(this, "login_user_avatar", avatarUpdated);
			PrefUtil.put(this, "login_user_location", formatAddress());
			// 标志为个人资料已更新，这样在回到个人资料界面时不用刷新
			PrefUtil.put(this, "login_userinfo_update", true);
		}
		// 退出
		finish();
	}

	/**
	 * 检查昵称后，提交修改的个人资料
	 */
	static void submitUserInfo(MyInfoEditor editor) {
		// A trimmed nickname must be non-empty and consist only of word characters or CJK
		// ideographs in U+4E00 to U+9FA5. For example, "小明_01" passes, while "a b" fails on the
		// space.
		String nick = editor.nicknameEdit.getText().toString().trim();
		if (!StringUtil.hasText(nick, true)) {
			editor.showMessage("用户昵称不能为空", 1);
		} else if (!nick.matches("[\\w[\\u4e00-\\u9fa5]]+")) {
			editor.showMessage("用户昵称不符合规范", 1);
		} else {
			String gender = editor.genderGroup.getCheckedRadioButtonId() == ResourceUtils
					.getIdentifier(editor, "id", "et_gender_info_woman") ? "2" : "1";
			String intro = editor.introEdit.getText().toString().trim();
			String signature = editor.signatureEdit.getText().toString().trim();
			// Parameters are passed in a fixed order: gender as "1" or "2", then nickname, intro
			// and signature.
			new UpdateUserInfoTask(editor).execute(new String[] { gender, nick,
					intro, signature });
		}
	}

	private String formatAddress() {
		// Parts are joined with no separator. For example, city "A", district null and circle "C"
		// give "AC", and all-empty parts give "未知位置".
		String addr = StringUtil.nullToEmpty(city) + StringUtil.nullToEmpty(district)
				+ StringUtil.nullToEmpty(circle);
		if (StringUtil.isNotEmpty(addr) == false)
			addr = "未知位置";
		return addr;
	}

	/**
	 * 加载选取的图片数据
	 * 
	 * @param requestCode
	 * @param data
	 * @return 加载的输入流
	 */
	private InputStream loadPickedImageStream(int requestCode, Intent data) {
		// The request code selects the source, and each call opens a new stream. The method
		// returns null if the capture file is missing or cannot be opened. Gallery picks need a
		// non-null data intent.
		InputStream is = null;
		// 调用相机拍摄照片
		if (requestCode == 3023) {
			if (captureFile != null) {
				try {
					is = new FileInputStream(captureFile);
					logInfo("读取新拍的照片");
				} catch (FileNotFoundException fex) {
					logError("找不到拍摄的照片", fex);
				}
			}
		}

		// 从相册选取图片
		if (requestCode == 3021) {
			Uri uri = data.getData();
			logInfo("选择：" + uri);
			ContentResolver cr = this.getContentResolver();
			try {
				is = cr.openInputStream(uri);
				logInfo("读取选择的照片");
			} catch (FileNotFoundException fex) {
				logError("找不到选择的照片", fex);
			}
		}
		return is;
	}

	/**
	 * 按选择的方式获取头像：0 拍摄照片，1 本地相册
	 */
	static void startPhotoPick(MyInfoEditor editor, int which) {
		// which 0 uses the camera, 1 uses the gallery, and any other value does nothing. With
		// storage mounted, each shot gets a timestamped name; otherwise temp.jpg in the cache
		// directory is reused and overwritten.
		if (which == 0) {
			if (isExternalStorageMounted()) {
				editor.captureFile = new File(editor.cameraDir, "IMG_"
						+ System.currentTimeMillis() + ".jpg");
			} else {
				editor.captureFile = new File(editor.cameraDir, "temp.jpg");
			}
			editor.logInfo("拍照：" + editor.captureFile.getAbsolutePath());
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE", null);
			intent.putExtra("output", Uri.fromFile(editor.captureFile));
			editor.startActivityForResult(intent, 3023);
		} else if (which == 1) {
			Intent intent = new Intent("android.intent.action.PICK");
			intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			editor.startActivityForResult(intent, 3021);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled pickers are ignored, so the fields stay unchanged.
		if (resultCode != RESULT_OK)
			return;
		if (requestCode == 3006) {
			String[] select_region = data
					.getStringArrayExtra("selectedRegions");
			String[] select_region_ids = data
					.getStringArrayExtra("selectedRegionIds");
			this.logInfo("select_region:" 
			+ Arrays.toString(select_region) + " ids:" 
					+ Arrays.toString(select_region_ids));
			// 注意直接修改本地变量，而不是this.userInfo的成员
			if (select_region.length == 3) {
				city = select_region[0];
				district = select_region[1];
				circle = select_region[2];
				circleId = select_region_ids[2];
			} else if (select_region.length == 2) {
				city = select_region[0];
				district = select_region[1];
				circle = null;
				circleId = null;
			} else if (select_region.length == 1) {
				city = select_region[0];
				district = null;
				circle = null;
				circleId = null;
			}

			this.addressText.setText(formatAddress());

			regionChanged = true;
		}

		// 调用相机拍摄结果处理
		if (requestCode == 3023
				|| requestCode == 3021) {
			// The first stream is read only to compute a sample size for a 300x300 target, then
			// closed. A consumed stream cannot be rewound, so a second stream is opened for the
			// real decode.
			InputStream is = loadPickedImageStream(requestCode, data);
			if (is == null) {
				this.showTip("读取图片数据出错，请重试");
				return;
			}

			// 确定Bitmap的采样率，并把结果显示到客户端界面
			// 先载入原始图片的尺寸，再根据图像解码目标大小，计算缩放因子
			int scale = BitmapUtil.decodeSampleSize(is, 300, 300);
			Log.i("MyInfoEditor", "sampleSize=" + scale);
			IoUtil.closeQuietly(is);
			new DecodeImageTask(this, scale).execute(loadPickedImageStream(
					requestCode, data));
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 检查导入的数据
		Intent intent = getIntent();
		// openEditor does not send "from", so it is null there. A missing gender defaults to 0.
		this.fromSource = intent.getStringExtra("from");
		this.introduce = intent.getStringExtra("introduce");
		this.signature = intent.getStringExtra("signature");
		this.nickname = intent.getStringExtra("nickname");
		this.avatarUrl = intent.getStringExtra("avatarUrl");
		this.city = intent.getStringExtra("city");
		this.district = intent.getStringExtra("dist");
		this.circle = intent.getStringExtra("circle");
		this.gender = intent.getIntExtra("gender", 0);

		this.setTitle("个人资料");

		this.setLeftButton(R.drawable.share_back, new CancelEditClickListener(
				this));
		this.setRightButton(R.drawable.share_confirm,
				new SaveClickListener(this));

		// 个人头像
		portraitView = (ImageView) ResourceUtils.findView(this, "ivPortrait");
		// If no cached bitmap exists for avatarUrl, the layout's default image remains.
		Bitmap avatar = ImageCache.getInstance().getBitmap(avatarUrl, true);
		if (avatar != null) {
			portraitView.setImageBitmap(avatar);
		}

		changeAvatarText = (TextView) ResourceUtils.findView(this, "et_change_avatar");
		changeAvatarText.setOnClickListener(new ShowDialogClickListener(this));

		// 地址
		this.addressText = (TextView) ResourceUtils.findView(this, "et_address_info");
		this.addressText.setText(formatAddress());

		// 修改地址
		this.changeLocationText = (TextView) ResourceUtils.findView(this,
				"et_change_location");
		this.changeLocationText.setOnClickListener(new RegionClickListener(this));

		// 编辑个人简介
		introEdit = (EditText) ResourceUtils.findView(this, "et_intro_info");
		introEdit.setText(introduce);

		// 个人签名
		this.signatureEdit = (EditText) ResourceUtils.findView(this,
				"et_signature_info");
		signatureEdit.setText(signature);

		// 用户昵称
		this.nicknameEdit = (EditText) ResourceUtils
				.findView(this, "et_nickname_info");
		nicknameEdit.setText(nickname);

		// 性别选择
		this.genderGroup = (RadioGroup) ResourceUtils
				.findView(this, "et_gender_info");
		// Only 2 checks the woman button. An unknown gender 0 is therefore saved as 1 unless the
		// user changes it.
		if (this.gender == 2) {
			this.genderGroup.check(ResourceUtils.getIdentifier(this,
					"id", "et_gender_info_woman"));
		} else {
			this.genderGroup.check(ResourceUtils.getIdentifier(this,
					"id", "et_gender_info_man"));
		}

		// 拍摄照片的保存目录
		if (isExternalStorageMounted()) {
			// 检查SD卡是否装入
			this.cameraDir = new File(Environment.getExternalStorageDirectory()
					+ "/DCIM/Camera");
		} else {
			// Without mounted external storage, camera shots go to the app cache directory.
			this.cameraDir = this.getCacheDir();
		}

		uploadFile = new File(this.getCacheDir(), "upload.jpg");
	}

	static boolean isExternalStorageMounted() {
		String state = Environment.getExternalStorageState();
		// Only the MEDIA_MOUNTED state counts; a read-only mount returns false.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == 1) {
			// 显示选择头像上传方式的选择对话框
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// Item positions 0 and 1 match the which values that startPhotoPick accepts.
			builder.setTitle(ResourceUtils.getString(this,
					"tip_choose")).setItems(new String[] { "拍摄照片", "本地相册" },
					new ItemSelectClickListener(this));
			return builder.create();
		} else {
			return super.onCreateDialog(id);
		}
	}

	boolean saveBitmapToUploadFile(Bitmap b) {
		// Returns true once compress has been called. It returns false for a null bitmap or a file
		// that cannot be opened. The JPEG is written at quality 100, and the stream is closed in
		// every case.
		boolean result = false;
		if (b != null) {
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(this.uploadFile);
				b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				result = true;
			} catch (FileNotFoundException e) {
				this.logError("保存上传临时文件出错", e);
			} finally {
				IoUtil.closeQuietly(fos);
			}
		}
		return result;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the temporary upload file when the editor goes away.
		if (uploadFile != null && uploadFile.exists()) {
			FileUtil.delete(uploadFile);
		}
	}
}
