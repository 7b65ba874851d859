/*
 * Sends one feedback JSON object on a background thread, then records the outcome in local storage
 * and reports it by broadcast. The constructor marks the object as sending, and run posts it only
 * when its "type" is "new_feedback". After the request, the "temp" store entry for the object's
 * sequence_num is updated. On success the object is marked sent and saved with its server
 * feedback_id; otherwise it is marked failed and saved as a failed item. In both cases a
 * "postFeedbackFinished" broadcast is sent at the end of run.
 */
package com.dramenia.task;

import android.content.Context;
import android.content.Intent;

import com.dramenia.util.FeedbackHttp;
import com.dramenia.util.FeedbackJson;
import com.dramenia.util.FeedbackStore;

import org.json.JSONObject;

/**
 * 
 * 功能描述：后台上报线程。解析返回的json数据，将内容添加到本地缓存；发送广播
 * 
 */
public final class PostFeedbackThread extends Thread {

    JSONObject feedbackJson;

    Context context;

    static String TAG = "PostFeedbackThread";

    public PostFeedbackThread(JSONObject data, Context context) {
        // Marking happens when the thread object is built, before start is called, so the object
        // is already in the sending state while it waits to run.
        FeedbackJson.markSending(data);
        this.feedbackJson = data;
        this.context = context;
    }

    @Override
    public void run() {
        JSONObject responseJson = null;
        Intent intent = new Intent().setAction("postFeedbackFinished");

        try {
            String type = feedbackJson.optString("type");
            String result;
            // For any other type no request is made, and the null responseJson goes straight to
            // the success check.
            if ("new_feedback".equals(type)) {
                result = FeedbackHttp.post(feedbackJson, "https://feedback.example/feedback/feedbacks",
                        "feedback");
                intent.putExtra("type", "feedback");
                responseJson = new JSONObject(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String sequence_num = FeedbackJson.getString(feedbackJson,
                "sequence_num");
        // This runs whether or not the post succeeded, before the result is checked.
        FeedbackStore.update(context, "temp",
                sequence_num);
        boolean isSucc = FeedbackJson.isSuccess(responseJson);
        if (isSucc) {
            String feedback_id = FeedbackJson.getString(responseJson,
                    "feedback_id");
            FeedbackJson.markSent(feedbackJson);
            FeedbackJson.put(feedbackJson, "feedback_id",
                    feedback_id);
            FeedbackStore.saveFeedback(context, feedbackJson);
            intent.putExtra("PostFeedbackBroadcast", "succeed");
            intent.putExtra("feedback_id", feedback_id);
        } else {
            FeedbackJson.markFailed(feedbackJson);
            FeedbackStore.saveFailedFeedback(context, feedbackJson);
            // With no feedback_id on failure, receivers can tell which item failed only by this
            // sequence_num.
            intent.putExtra("sequence_num",
                    sequence_num);
            intent.putExtra("PostFeedbackBroadcast", "fail");
        }
        context.sendBroadcast(intent);
    }
}
