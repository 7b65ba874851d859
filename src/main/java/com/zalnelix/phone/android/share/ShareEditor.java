/*
 * Activity for composing a share post: text with topic, mention and emotion inserts, an optional
 * photo from the camera, the gallery or an incoming ACTION_SEND, and optional locating. A photo
 * stream is read twice: the first pass computes a sample size for 800x600, and a fresh second
 * stream goes to BitmapDecodeTask for decoding. saveUploadFile lets helper classes write a bitmap
 * as JPEG to upload.jpg in the cache directory, which is deleted with the image or on destroy.
 * Locating uses the location manager proxy plus a one-minute timeout posted on locationHandler,
 * and stopLocating undoes both. Sending needs a logged-in user id and non-empty text before
 * PublishTask runs.
 */
package com.zalnelix.phone.android.share;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnelix.phone.android.image.BitmapUtil;
import com.zalnelix.phone.android.image.FileUtil;
import com.zalnelix.phone.android.image.IoUtil;
import com.zalnelix.phone.android.image.PrefUtil;
import com.zalnelix.phone.android.image.StringUtil;
import com.zalnelix.phone.android.zhufu.Emotions;
import com.zalnelix.phone.android.zhufu.ImageGetter;
import com.zalnelix.phone.android.zhufu.UserListActivity;
import com.zalnelix.phone.android.zhufu.UserLogin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

public class ShareEditor extends BaseActivity implements View.OnClickListener {

    /**
     * appId is fixed to "22" in onCreate; userId and userName come from preferences and are
     * reloaded when a login request (1001) returns OK.
     */
    String appId = null, userId = null, userName = null;
    /**
     * Text from the launching intent's "message" extra; it is put into the editor only when it has
     * content.
     */
    private String message = null;

    InputMethodManager inputMethodManager = null;
    private ImageButton cameraButton = null, pickButton = null;
    ImageButton toggleButton = null;
    private ImageButton topicButton = null, atButton = null, emotionButton = null;
    EditText editText = null;
    TextView statusView = null;
    TextView wordCountView = null;

    ImageView imageView = null;
    ImageButton rotateLeftButton = null, rotateRightButton = null, deleteImageButton = null;

    /**
     * Camera output directory: DCIM/Camera on mounted external storage, otherwise the app cache
     * directory.
     */
    private File cameraDir = null;
    /**
     * File the camera was told to write to; getImageStream reads it back for request 3023.
     */
    private File cameraFile = null;

    Bitmap bitmap = null;
    /**
     * Cache file upload.jpg written by saveBitmapToUpload; removed by the delete-image button and
     * in onDestroy.
     */
    File uploadFile = null;
    int publishCount = 0;

    // 定位
    private com.sydedex.mapapi.LocationManagerProxy locationManager = null;
    Location location = null;
    Address address = null;
    /**
     * Registered with every provider in startLocating and removed in stopLocating.
     */
    private LocationListener locationListener = new EditorLocationListener(this);
    Handler locationHandler = new EditorHandler(this);
    /**
     * Created lazily in startLocating; keeping one instance lets stopLocating cancel the pending
     * timeout by reference.
     */
    private Runnable locationTimeoutTask = null;

    /**
     * Opens the image stream for a request code: 3023 reads cameraFile, 3021 opens the picked Uri
     * through the content resolver. Any other code, or an open that fails with
     * FileNotFoundException, returns null. Each call opens a new stream that the caller must
     * close, which is why onActivityResult can call it twice for one image.
     */
    private InputStream getImageStream(int requestCode, Intent data) {
        InputStream is = null;
        // 刚照相完成，读取拍照的图片文件
        if (requestCode == 3023 && cameraFile != null) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(cameraFile);
                logInfo("读取新拍的照片");
                is = fis;
            } catch (FileNotFoundException e) {
                logError("找不到拍摄的照片", e);
            }
        }
        // 选择已经存在的图片，读取图片文件
        if (requestCode == 3021) {
            // Only the gallery request reads the returned Intent; the camera path gets its file
            // from cameraFile instead.
            Uri uri = data.getData();
            logInfo("选择：" + uri);
            ContentResolver crl = getContentResolver();
            try {
                is = crl.openInputStream(uri);
                logInfo("读取选择的照片");
            } catch (FileNotFoundException e) {
                logError("找不到选择的照片", e);
            }
        }
        return is;
    }

    /**
     * Writes bmp to uploadFile as JPEG at quality 100, replacing any earlier file. Returns false
     * for a null bitmap or when the file cannot be opened; once opened, the stream is closed in
     * the finally block.
     */
    private boolean saveBitmapToUpload(Bitmap bmp) {
        boolean result = false;
        if (bmp == null)
            return result;
        // 保存文件
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(uploadFile);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, os);
            result = true;
        } catch (FileNotFoundException e) {
            logError("保存上传临时文件出错", e);
        } finally {
            IoUtil.closeQuietly(os);
        }
        return result;
    }

    /**
     * Package-level entry so helper classes in this package can reach the private save method.
     */
    static boolean saveUploadFile(ShareEditor editor, Bitmap bmp) {
        return editor.saveBitmapToUpload(bmp);
    }

    /**
     * True only for MEDIA_MOUNTED, so a read-only mount counts as not mounted.
     */
    private static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * Creates the proxy on first use, then asks each provider it reports for updates at least 3000
     * ms and 10 m apart, all delivered to locationListener. Last, it posts the timeout runnable to
     * run after 60 s (1000 * 60 ms).
     */
    private void startLocating() {
        if (locationManager == null) {
            locationManager = new com.sydedex.mapapi.LocationManagerProxy(this, getString(R.string.config_sydedex_apikey));
        }
        List<String> providerList = locationManager.getProviders();
        Log.i("act.base", "providers=" + providerList);
        for (String provider : providerList) {
            locationManager.requestLocationUpdates(provider, 3000, 10, locationListener);
            Log.i("act.base", "LocationProvider=" + provider + " added." + " lastKnownLocation=" + locationManager.getLastKnownLocation(provider));
        }
        if (locationTimeoutTask == null) {
            locationTimeoutTask = new LocationWaitRunnable(this);
        }
        locationHandler.postDelayed(locationTimeoutTask, 1000 * 60);
    }

    /**
     * Both steps are null-checked, so this can run before startLocating was ever called, as it
     * does from onDestroy and the toggle button.
     */
    final void stopLocating() {
        if (locationManager != null)
            locationManager.removeUpdates(locationListener);
        if (locationTimeoutTask != null) {
            locationHandler.removeCallbacks(locationTimeoutTask);
        }
    }

    // 发送分享：未登录时先跳转登录，内容为空时提示
    static void sendShare(ShareEditor editor) {
        // Without a user id the login screen opens as request 1001; its OK result reloads userId
        // and userName in onActivityResult.
        if (!StringUtil.isNotEmpty(editor.userId)) {
            editor.showToast("请先登录");
            Intent intent = new Intent(editor, UserLogin.class);
            intent.putExtra("from", "UserInfoActivity");
            editor.startActivityForResult(intent, 1001);
        } else {
            // The keyboard is hidden and the send button disabled before the text check. Empty
            // text re-enables the button and shows the editor hint as a tip; otherwise the button
            // is left disabled as PublishTask starts.
            editor.inputMethodManager.hideSoftInputFromWindow(editor.editText.getWindowToken(), 0);
            editor.rightButton.setEnabled(false);
            if (!StringUtil.isNotEmpty(editor.editText.getText().toString())) {
                editor.showTip(editor.editText.getHint());
                editor.editText.requestFocus();
                editor.rightButton.setEnabled(true);
            } else {
                new PublishTask(editor).execute(new Void[0]);
            }
        }
    }

    @Override
    public final View createContentView() {
        LayoutInflater inflater = getLayoutInflater();
        View contentView = inflater.inflate(R.layout.share_editor, null);
        return contentView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            if (1001 == requestCode) {
                userId = PrefUtil.getString(this, "login_userid", "");
                userName = PrefUtil.getString(this, "login_username", "");
            } else if (1002 == requestCode) {
                // The emotion code is wrapped in an img tag so Html.fromHtml asks ImageGetter for
                // its drawable; the resulting span is inserted at the cursor.
                String code = data.getStringExtra("text");
                ImageGetter imageGetter = new ImageGetter(this);
                editText.setFocusable(true);
                Spanned span = Html.fromHtml("<img src=\"" + code + "\"/>", imageGetter, null);
                int index = editText.getSelectionStart();
                editText.getText().insert(index, span);
            } else if (1004 == requestCode) {
                String username = data.getStringExtra("username");
                editText.setFocusable(true);
                // Replaces the current selection with the picked username; after the @ button,
                // that selection is the placeholder nickname.
                editText.getText().replace(editText.getSelectionStart(), editText.getSelectionEnd(), username);
            } else {
                InputStream is = getImageStream(requestCode, data);
                if (is == null) {
                    showTip("读取图片数据出错，请重试");
                } else {
                    // The first stream serves only to compute a sample size for 800x600 and is
                    // then closed, because decoding must start from the beginning; getImageStream
                    // opens a fresh stream for BitmapDecodeTask.
                    int inSampleSize = BitmapUtil.decodeSampleSize(is, 800, 600);
                    logInfo("sampleSize=" + inSampleSize);
                    IoUtil.closeQuietly(is);
                    new BitmapDecodeTask(this, inSampleSize).execute(new InputStream[] { getImageStream(requestCode, data) });
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by comparing view references.
        if (cameraButton == v) {
            if (isExternalStorageMounted()) {
                // On external storage each shot gets a name with the current millisecond time;
                // otherwise temp.jpg in the cache is reused and overwritten by each shot.
                cameraFile = new File(cameraDir, "IMG_" + System.currentTimeMillis() + ".jpg");
            } else {
                cameraFile = new File(cameraDir, "temp.jpg");
            }
            logInfo("拍照：" + cameraFile.getAbsolutePath());
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
            // EXTRA_OUTPUT makes the camera write the image to cameraFile, which is read when
            // request 3023 returns.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            startActivityForResult(intent, 3023);
        } else if (pickButton == v) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 3021);
        } else if (toggleButton == v) {
            // The status view's tag records whether locating is on; a null tag counts as off, so
            // the first tap starts locating.
            if ("true".equals(statusView.getTag())) {
                statusView.setTag("false");
                statusView.setVisibility(View.GONE);
                stopLocating();
            } else {
                statusView.setText(getString(R.string.share_tip_locating));
                statusView.setTag("true");
                statusView.setVisibility(View.VISIBLE);
                startLocating();
            }
        } else if (rotateLeftButton == v) {
            // Rotation by -90 or 90 degrees runs in RotateImageTask off the UI thread.
            new RotateImageTask(this, -90).execute(new Void[0]);
        } else if (rotateRightButton == v) {
            new RotateImageTask(this, 90).execute(new Void[0]);
        } else if (deleteImageButton == v) {
            // Deletes the saved JPEG if present and puts the placeholder back in the preview.
            if (uploadFile != null && uploadFile.exists()) {
                FileUtil.delete(uploadFile);
            }
            imageView.setImageResource(R.drawable.share_placeholder);
        } else if (atButton == v) {
            // The mention flow checks the login id stored in preferences, not the userId field.
            String userid = PrefUtil.getString(this, "login_userid", "");
            if (!StringUtil.isNotEmpty(userid)) {
                showToast("请先登录");
                Intent intent = new Intent(this, UserLogin.class);
                intent.putExtra("from", "UserInfoActivity");
                startActivityForResult(intent, 1001);
            } else {
                editText.setFocusable(true);
                int index = editText.getSelectionStart();
                String begin = "@请输入昵称 ";
                editText.getText().insert(index, begin);
                // Example: with the cursor at 5, the seven characters of "@请输入昵称 " occupy 5 to 11,
                // and selecting 6 up to 11 (end exclusive) covers only the five nickname
                // characters between @ and the space. The 1004 result then replaces them.
                Selection.setSelection(editText.getText(), index + 1, index + begin.length() - 1);
                
                Intent intent = new Intent(this, UserListActivity.class);
                intent.putExtra("isChild", false);
                intent.putExtra("type", 1);
                intent.putExtra("tuid", userid);
                intent.putExtra("target", 2);
                startActivityForResult(intent, 1004);
            }
        } else if (topicButton == v) {
            editText.setFocusable(true);
            int index = editText.getSelectionStart();
            String begin = "#请输入话题#";
            editText.getText().insert(index, begin);
            // Same rule as mentions: the seven-character "#请输入话题#" is inserted and only the part
            // between the two # marks is selected, so typing keeps both marks.
            Selection.setSelection(editText.getText(), index + 1, index + begin.length() - 1);
        } else if (emotionButton == v) {
            // The chosen emotion code returns as the "text" extra of request 1002.
            startActivityForResult(new Intent(this, Emotions.class), 1002);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appId = "22";
        userId = PrefUtil.getString(this, "login_userid", "");
        userName = PrefUtil.getString(this, "login_username", "");
        Intent intent = getIntent();
        message = intent.getStringExtra("message");

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        setLeftButton(R.drawable.share_back, null);
        setRightButton(R.drawable.share_add, new EditorClickListener(this));
        wordCountView = (TextView) findViewById(R.id.title);
        editText = (EditText) findViewById(R.id.editor_edittext);
        TextWatcher watcher = new WordCountWatcher(this);
        editText.addTextChangedListener(watcher);
        //添加分享编辑
        if(StringUtil.hasContent(message, true)){
            editText.setText(message);
            // Moves the cursor to the end of the prefilled text.
            Selection.setSelection(editText.getText(), editText.getText().length());
        }

        statusView = (TextView) findViewById(R.id.editor_loc_status);
        imageView = (ImageView) findViewById(R.id.editor_image_view);

        rotateLeftButton = (ImageButton) findViewById(R.id.editor_rotate_left);
        rotateRightButton = (ImageButton) findViewById(R.id.editor_rotate_right);
        deleteImageButton = (ImageButton) findViewById(R.id.editor_delete_image);

        cameraButton = (ImageButton) findViewById(R.id.editor_button_camera);
        pickButton = (ImageButton) findViewById(R.id.editor_button_pick);
        toggleButton = (ImageButton) findViewById(R.id.editor_toggle_locating);
        topicButton = (ImageButton) findViewById(R.id.editor_button_topic);
        atButton = (ImageButton) findViewById(R.id.editor_button_at);
        emotionButton = (ImageButton) findViewById(R.id.editor_button_emotion);

        cameraButton.setOnClickListener(this);
        pickButton.setOnClickListener(this);
        toggleButton.setOnClickListener(this);
        topicButton.setOnClickListener(this);
        atButton.setOnClickListener(this);
        emotionButton.setOnClickListener(this);

        rotateLeftButton.setOnClickListener(this);
        rotateRightButton.setOnClickListener(this);
        deleteImageButton.setOnClickListener(this);

        if (isExternalStorageMounted()) {
            cameraDir = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
        } else {
            cameraDir = getCacheDir();
        }
        // upload.jpg stays in the cache directory even when the camera writes to external storage.
        uploadFile = new File(getCacheDir(), "upload.jpg");
        
        String action = intent.getAction();
        if (Intent.ACTION_SEND.equals(action)) {
            String mimeType = intent.getType();
            logInfo("android.intent.action.SEND.mimeType=" + mimeType);
            CharSequence content = intent.getCharSequenceExtra(Intent.EXTRA_TEXT);
            if(content!=null){
                // Shared text replaces the whole editor content, including any prefilled message.
                editText.setText(content);
            }
            // An ACTION_SEND intent without a type carries no image to read.
            if (mimeType != null && mimeType.startsWith("image/")) {
                Uri uri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
                try {
                    InputStream is = null;
                    if (uri != null) {
                        is = getContentResolver().openInputStream(uri);
                    }
                    if (is != null) {
                        // Same two-pass read as in onActivityResult: one stream for the sample
                        // size, a reopened one for decoding. A null Uri or stream leaves the
                        // editor without an image.
                        int inSampleSize = BitmapUtil.decodeSampleSize(is, 800, 600);
                        IoUtil.closeQuietly(is);
                        InputStream is2 = getContentResolver().openInputStream(uri);
                        new BitmapDecodeTask(this, inSampleSize).execute(new InputStream[] { is2 });
                    }
                } catch (FileNotFoundException e) {
                    logError("解析发送的图片数据出错", e);
                }
            }
        } 
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (uploadFile != null && uploadFile.exists()) {
            FileUtil.delete(uploadFile);
        }
        stopLocating();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String userid = PrefUtil.getString(this, "login_userid", "");
        if (!StringUtil.isNotEmpty(userid)) {
            if(PrefUtil.getBoolean(this, "login_canceled", false)){
                PrefUtil.put(this, "login_canceled", Boolean.valueOf(false));
                showNotice("您尚未登录");
            }else{
                showToast("请先登录");
                Intent intent = new Intent(this, UserLogin.class);
                intent.putExtra("from", "UserInfoActivity");
                startActivityForResult(intent, 1001);
            }
        }
        // 提示SNS同步字数限制
        boolean sinaSync = PrefUtil.getBoolean(this, "pref_sync_sina_enabled", false);
        boolean tencSync = PrefUtil.getBoolean(this, "pref_sync_tenc_enabled", false);
        boolean renrSync = PrefUtil.getBoolean(this, "pref_sync_renr_enabled", false);
        boolean kaixSync = PrefUtil.getBoolean(this, "pref_sync_kaix_enabled", false);
        // The length warning is shown on each resume while any of the four sync preferences is on.
        if(sinaSync||tencSync||renrSync||kaixSync){
            showToast("您开启了SNS同步，请注意分享内容长度，超出长度可能同步失败");
        }
    }

}
