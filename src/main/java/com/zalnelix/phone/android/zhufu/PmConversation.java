/*
 * Shows a private-message conversation with the user passed in the "fromUserPm" extra, with a
 * message list, an input field, and buttons for sending and choosing emoticons. onCreate sets up
 * the list with MessageAdapter over a LinkedList, attaches the scroll, emoticon and send
 * listeners, and then starts LoadHistoryTask to fill the list. An emoticon picked on another
 * screen comes back through onActivityResult with request code 1002 and is inserted at the cursor
 * as an inline image.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.zalnelix.phone.android.image.ResourceUtils;
import com.zalnelix.phone.android.share.BaseActivity;
import com.zalnelix.phone.android.zhufu.api.PrivateMessage;

import java.util.LinkedList;

/**
 * 私信的会话
 */
public class PmConversation extends BaseActivity {
	private ImageButton emoButton = null; // 选择表情的按钮
	private Button submitButton = null;
	EditText inputField = null;
	ListView conversationList = null;
	
	LinkedList messages = null; // 私信的消息列表
	ArrayAdapter messageAdapter = null; // 私信列表的适配器
	int pageIndex = 0; // 当前私信会话已加载的页
	boolean hasMore = false;
	PrivateMessage pmUser = null;

	Bitmap peerAvatarBitmap = null;
	Bitmap avatarBitmap = null;

	@Override
	public final View createContentView() {
		LayoutInflater inflater = getLayoutInflater();
		View contentView = inflater.inflate(ResourceUtils.getResId(this,
				"layout", "mypmconversation"), null);
		return contentView;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK, and request codes other than 1002, are ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1002:
				String text = data.getStringExtra("text");
				ImageGetter imgGetter = new ImageGetter(this);
				inputField.setFocusable(true);
				// The returned value becomes the src of an img tag, and Html.fromHtml passes that
				// src to ImageGetter to get the drawable shown inside the text.
				Spanned span = Html.fromHtml("<img src=\"" + text + "\"/>",
						imgGetter, null);
				int insertPos = inputField.getSelectionStart();
				inputField.getText().insert(insertPos, span);
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pmUser = (PrivateMessage) getIntent().getSerializableExtra("fromUserPm");
		// Without a user the screen cannot be built, so it shows a toast and closes before any
		// view lookup. The return keeps the rest of onCreate from running on a finishing activity.
		if (null == pmUser) {
			showToast("无效的用户");
			finish();
			return;
		}
		setTitle(pmUser.getDisplayName());
		setLeftButton(ResourceUtils.getResId(this, "drawable", "share_back"), null);
		messages = new LinkedList();
		
		conversationList = (ListView) ResourceUtils.findViewByName(this, "lv_pms_conversation");
		submitButton = (Button) ResourceUtils.findViewByName(this, "btn_pm_submit");
		emoButton = (ImageButton) ResourceUtils.findViewByName(this, "et_pm_emos");
		inputField = (EditText) ResourceUtils.findViewByName(this, "et_pm_content");
		conversationList.setItemsCanFocus(true);
		messageAdapter = new MessageAdapter(this, this, messages);
		conversationList.setAdapter(messageAdapter);

		// 为会话列表设置滚动监听器
		conversationList.setOnScrollListener(new ConversationScrollListener(this));
		emoButton.setOnClickListener(new EmotionClickListener(this));
		// 为提交按钮设置点击事件监听
        submitButton.setOnClickListener(new SendClickListener(this));
        
		// Started last, after the adapter and listeners are in place, so loaded history has a list
		// to land in.
		LoadHistoryTask task = new LoadHistoryTask(this);
		task.execute();
	}
}
