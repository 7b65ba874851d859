// Stands in for the feedback SDK's send-feedback screen: takes a message, posts it through
// PostFeedbackThread and shows the result of the postFeedbackFinished broadcast.
package com.dramenia;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dramenia.task.PostFeedbackThread;
import com.dramenia.util.FeedbackJson;
import com.dramenia.util.FeedbackStore;

import org.json.JSONObject;

public class FeedbackActivity extends Activity implements View.OnClickListener {

	private EditText contentText;

	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			boolean sent = "succeed".equals(intent.getStringExtra("PostFeedbackBroadcast"));
			if (sent)
				contentText.setText("");
			Toast.makeText(context, res("string", sent ? "UMFeedbackSent" : "UMFbList_ListItem_State_Fail"), Toast.LENGTH_SHORT).show();
		}
	};

	private int res(String type, String name) {
		return getResources().getIdentifier(name, type, getPackageName());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(res("layout", "umeng_analyse_send_feedback"));
		contentText = (EditText) findViewById(res("id", "umeng_analyse_feedback_content"));
		findViewById(res("id", "umeng_analyse_feedback_submit")).setOnClickListener(this);
		registerReceiver(receiver, new IntentFilter("postFeedbackFinished"), Context.RECEIVER_NOT_EXPORTED);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		String content = contentText.getText().toString().trim();
		if (content.length() == 0) {
			Toast.makeText(this, res("string", "UMEmptyFbNotAllowed"), Toast.LENGTH_SHORT).show();
			return;
		}
		JSONObject record = new JSONObject();
		FeedbackJson.put(record, "type", "new_feedback");
		FeedbackJson.put(record, "sequence_num", String.valueOf(System.currentTimeMillis()));
		FeedbackJson.put(record, "content", content);
		PostFeedbackThread thread = new PostFeedbackThread(record, this);
		// the record in flight, dropped by the thread when it finishes
		FeedbackStore.put(this, "temp", record);
		thread.start();
	}
}
