/*
 * Sends requests to the share service and turns its replies into results or errors. httpGet,
 * postContent, postImage and request each build an Apache HTTP client, run one call, accept status
 * codes 200 to 399 through isSuccess, and shut down the client's connection manager after a
 * completed exchange. The two post methods and request read a JSON envelope whose errcode must be
 * 200 and whose data object holds the payload; otherwise they raise ShareException. handleError
 * turns a ShareException's code into a log line and usually a centered Toast on
 * ShareConfig.context, and for 5026 starts the Renren login again.
 */
package com.umeng.api.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.umeng.api.activity.OauthActivity;
import com.umeng.api.activity.UpdateStatusActivity;
import com.umeng.api.exception.ShareException;
import com.umeng.api.sns.Platform;
import com.umeng.api.sns.SnsManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.httpclient.HttpException;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * the share http process class
 */
public final class ShareHttp {

    /**
     * Resource string names that handleError looks up through ShareUtils.getResourceString for the
     * 5002, 5003, 5005 and 5018 toasts, so users see localized text instead of the server message.
     */
    private static String appBlockedKey = "umeng_share_update_appBlocked";
    private static String uidNotExistKey = "umeng_share_update_uidNotExist";
    private static String extendsSendLimitKey = "umeng_share_update_extendsSendLimit";
    private static String fileTooLargeKey = "umeng_share_update_fileToLarge";

    /**
     * Do HTTP Get request 
     * @param url
     * @return The result from server.
     */
    public static String httpGet(String url) {
        // Stays "" when the status is outside 200..399 or any exception is caught, so an empty
        // string also stands for failure. The client is a default one, not from createClient, so
        // the 20-second timeouts don't apply.
        String result = "";
        HttpGet httpGet = new HttpGet(url);
        try {
            DefaultHttpClient client = new DefaultHttpClient();
            HttpResponse response = client.execute(httpGet);
            if (ShareHttp.isSuccess(response)) {
                // The body is returned raw, without the errcode envelope check that the post
                // methods apply.
                result = EntityUtils.toString(response.getEntity());
            } else {
                Log.e("UMengShare Error", response.getStatusLine().toString());
            }
            client.getConnectionManager().shutdown();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Post content only.
     * @param url The request url.
     * @param content Content to be sent.
     * @return The result from server.
     */
    public static String postContent(String url, String content, String appKey, String secret) {
        HttpPost httpPost = null;
        // This default doubles as the failure result: it stays when sending or reading fails, and
        // is set again for a bad status or an unparsable reply.
        String result = "network_unavailable";
        StringBuilder bufferURL = new StringBuilder(url);
        // Parameters are appended with '&', so url must already hold a query string; appKey and
        // secret also go out as headers below.
        bufferURL.append("&appkey=").append(appKey).append("&clienttype=mobile&version=1.2.0");
        url = bufferURL.toString();
        httpPost = new HttpPost(url);
        DefaultHttpClient client = createClient();
        List<NameValuePair> postContent = new ArrayList<NameValuePair>();
        NameValuePair pairContent = new BasicNameValuePair("content", content);
        postContent.add(pairContent);
        httpPost.setHeader("appkey", appKey);
        httpPost.setHeader("secret", secret);
        UrlEncodedFormEntity entity;
        try {
            // UrlEncodedFormEntity can throw UnsupportedEncodingException, an IOException subtype,
            // so the IOException handler covers it; the text travels as a UTF-8 form field named
            // content.
            entity = new UrlEncodedFormEntity(postContent, "UTF-8");
            httpPost.setEntity(entity);
            HttpResponse response = client.execute(httpPost);
            if (ShareHttp.isSuccess(response)) {
                result = EntityUtils.toString(response.getEntity());
                Log.i("UMengShare", "response:" + result);
                // A body without a data object makes parseResult call new JSONObject(""), which
                // throws JSONException and leads to network_unavailable.
                result = ShareHttp.parseResult(result);
            } else {
                Log.e("UMengShare Error", response.getStatusLine().toString());
                result = "network_unavailable";
            }
            client.getConnectionManager().shutdown();
        }catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
            result = "network_unavailable";
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Post an image together with content.
     * @param url The request url.
     * @param content Content to be sent.
     * @param image the image data to be sent.
     * @return The result from server.
     */
    public static String postImage(String url, String content, byte[] image, String appKey, String secret) {
        String result = "network_unavailable";
        // The size check runs before any network work: an image over 2,000,000 bytes returns
        // "to_large" at once, and image must be non-null because its length is read first.
        if (image.length > 2000000){
            return "to_large";
        }
        StringBuilder bufferURL = new StringBuilder(url);
        bufferURL.append("&appkey=").append(appKey).append("&clienttype=mobile&version=1.2.0");
        url = bufferURL.toString();
        // The part is always named with the current time and a .png suffix, whatever the image
        // format.
        ByteArrayBody byteArrayBody = new ByteArrayBody(image, System.currentTimeMillis() + ".png");
        StringBody stringBody = null;
        try {
            // Unlike postContent, the text is encoded with the platform default charset rather
            // than a fixed UTF-8.
            stringBody = new StringBody(content, Charset.defaultCharset());
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            // A distinct return value, so callers can tell an encoding failure from a network one.
            return "invalid content";
        }

        // Browser-compatible multipart: the image goes in part upimg and the text in part content.
        MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        multipartEntity.addPart("upimg", byteArrayBody);
        multipartEntity.addPart("content", stringBody);

        HttpPost httpPost = new HttpPost(url);
        httpPost.setEntity(multipartEntity);

        httpPost.setHeader("appkey", appKey);
        httpPost.setHeader("secret", secret);
        DefaultHttpClient client = createClient();
        try {
            HttpResponse response = client.execute(httpPost);
            if (ShareHttp.isSuccess(response)) {
                result = EntityUtils.toString(response.getEntity());
                Log.i("UMengShare", "response:" + result);
                result = ShareHttp.parseResult(result);
            } else {
                Log.e("UMengShare Error", response.getStatusLine().toString());
                result = "network_unavailable";
            }
            client.getConnectionManager().shutdown();
        } catch (HttpException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON parse failure reports network_unavailable, the same as a bad HTTP status.
            result = "network_unavailable";
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Create and configuration a DefaultHttpClient instance.
     * @return The DefaultHttpClient.
     */
    private static DefaultHttpClient createClient() {
    	// Used by the two post methods: 20-second connect and read timeouts and an 8192-byte
    	// socket buffer; httpGet and request build clients without these settings.
    	HttpParams httpParam = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParam, 20000);
        HttpConnectionParams.setSoTimeout(httpParam, 20000);
        HttpConnectionParams.setSocketBufferSize(httpParam, 8192);
        DefaultHttpClient client = new DefaultHttpClient(httpParam);
        return client;
    }
    
    public static void startOauth(Context context) {
        // The intent sets no flags, so context should be an Activity; on Android, starting from
        // another kind of context needs FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(context, OauthActivity.class);
        context.startActivity(intent);
    }
    
    public static void startUpdateStatus(Context context) {
        // Same as startOauth, for the status-update screen.
        Intent intent = new Intent(context, UpdateStatusActivity.class);
        context.startActivity(intent);
    }
    
    /**
     * request the access token of the given platform directly.
     * @param imei The imei of the user.
     * @param appKey The appKey.
     * @param url The access token request url.
     * @return The access token.
     */
    public static String request(String imei, String appKey, String secret, String url, Platform platform) {
        // Stays "" unless the server answers 200..399 with errcode 200 and a data object; a
        // missing token field also gives "" through optString.
        String token = "";
        StringBuilder bufferURL = new StringBuilder(url);
        // Unlike the post methods, this starts the query with '?', so url must have none; imei,
        // appkey and secret are also sent as headers.
        bufferURL.append("?").append("imei=").append(imei).append("&appkey=").append(appKey).append("&clienttype=mobile&version=1.2.0");
        url = bufferURL.toString();
        HttpPost httpPost = new HttpPost(url);
        try {
            httpPost.setHeader("imei", imei);
            httpPost.setHeader("appkey", appKey);
            httpPost.setHeader("secret", secret);
            DefaultHttpClient client = new DefaultHttpClient();
            HttpResponse response;
            response = client.execute(httpPost);
            if (ShareHttp.isSuccess(response)) {
                String responseStr = EntityUtils.toString(response.getEntity());
                
                JSONObject object = new JSONObject(responseStr);
                // optInt gives 0 when errcode is absent, so a reply without it counts as an error
                // and raises ShareException with the reply's msg.
                int err = object.optInt("errcode");
                if (err == 200) {
                    // optString returns the nested data object as JSON text, which is parsed again
                    // here; a missing data field makes this throw JSONException, caught below, and
                    // the token stays "".
                    JSONObject data = new JSONObject(object.optString("data"));
                    // Picks the token for the requested platform, e.g. data {"sina":"abc"} with
                    // Platform.SINA gives "abc"; any other platform leaves "".
                    if (platform == Platform.RENR) {
                        token = data.optString("renr");
                    } else if (platform == Platform.SINA) {
                        token = data.optString("sina");
                    } else if (platform == Platform.TENC) {
                        token = data.optString("tenc");
                    }
                } else {
                    String msg = object.optString("msg");
                    throw new ShareException(err, msg);
                }
            } else {
                Log.e("UMengShare Error", response.getStatusLine().toString());
            }
            client.getConnectionManager().shutdown();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return token;
    }
    
    private static boolean isSuccess(HttpResponse response) {
        int code = response.getStatusLine().getStatusCode();
        // Any 2xx or 3xx counts, e.g. 200 and 302 pass while 199 and 404 fail; a 3xx body that
        // reaches the caller is read and parsed like a 200 one.
        if (code > 199 && code < 400) {
            return true;
        }
        return false;
    }
    
    private static String parseResult(String str) throws JSONException {
        // Shared envelope check for postContent and postImage: a missing or non-200 errcode throws
        // ShareException with errcode and msg, otherwise data.result is returned, or "" if absent.
        JSONObject jo = new JSONObject(str);
        int errCode = jo.optInt("errcode");
        if (errCode != 200) {
            String message = jo.optString("msg");
            throw new ShareException(errCode, message);
        }
        // e.g. {"errcode":200,"data":{"result":"ok"}} returns "ok".
        JSONObject data = new JSONObject(jo.optString("data"));
        return data.optString("result");
    }
    
    public static void handleError(ShareException exception) {
        // Needs ShareConfig.context set and, because it creates Toasts, a thread with a Looper
        // such as the main thread; every toast is short and centered, 120 px below the middle.
        switch (exception.getErrorCode()) {
            case 404:
                // Only logs; no toast is shown for this code.
                Log.e("UMengShare Exception", "umeng_key not found!");
                break;
            case 5026:
                Log.e("UMengShare Exception", "please rebinding renren account!");
                // Starts the Renren login again; RenrAuthListener then saves the returned uid and
                // token to the SNS preferences.
                RenrAuthListener renrlistener = new RenrAuthListener();
                SnsManager.loginRenr(ShareConfig.context, renrlistener);
                break;
            case 5001:
                Log.e("UMengShare Exception", "invalid whale key, please check your whale key!");
                // Most codes show the server's message; those using the *Key fields show a local
                // resource string instead.
                Toast wkfToast = Toast.makeText(ShareConfig.context, exception.getMessage(), Toast.LENGTH_SHORT);
                wkfToast.setGravity(Gravity.CENTER, 0, 120);
                wkfToast.show();
                break;
            case 5002:
                Log.e("UMengShare Exception", "this app has been blocked!");
                // App blocked: a localized string replaces the server message.
                Toast appBlockedToast = Toast.makeText(ShareConfig.context,
                        ShareUtils.getResourceString(ShareConfig.context, ShareHttp.appBlockedKey), Toast.LENGTH_SHORT);
                appBlockedToast.setGravity(Gravity.CENTER, 0, 120);
                appBlockedToast.show();
                break;
            case 5003:
                Log.e("UMengShare Exception", "userid not exists, please binding your count!");
                Toast uidNotExistToast = Toast.makeText(
                        ShareConfig.context,
                        ShareUtils.getResourceString(ShareConfig.context, ShareHttp.uidNotExistKey),
                        Toast.LENGTH_SHORT);
                uidNotExistToast.setGravity(Gravity.CENTER, 0, 120);
                uidNotExistToast.show();
                break;
            case 5004:
                Log.e("UMengShare Exception", "error occurred!");
                Toast zeroToast = Toast.makeText(ShareConfig.context, exception.getMessage(), Toast.LENGTH_SHORT);
                zeroToast.setGravity(Gravity.CENTER, 0, 120);
                zeroToast.show();
                break;
            case 5005:
                Log.e("UMengShare Exception", "hit the rat limit, please make sure the sending number is less than 60 per hour!");
                // Rate limit reply: shows the localized limit text rather than the server's
                // message.
                Toast extendsSendLimitToast = Toast.makeText(
                        ShareConfig.context,
                        ShareUtils.getResourceString(ShareConfig.context, ShareHttp.extendsSendLimitKey),
                        Toast.LENGTH_SHORT);
                extendsSendLimitToast.setGravity(Gravity.CENTER, 0, 120);
                extendsSendLimitToast.show();
                break;
            case 5006:
                Log.e("UMengShare Exception", "must have content, make sure the sending content is not null!");
                Toast mustContentToast = Toast.makeText(ShareConfig.context, exception.getMessage(), Toast.LENGTH_SHORT);
                mustContentToast.setGravity(Gravity.CENTER, 0, 120);
                mustContentToast.show();
                break;
            case 5007:
                Log.e("UMengShare Exception", "content is empty, make sure the sending content is not empty!");
                Toast contentIsEmpty = Toast.makeText(ShareConfig.context, exception.getMessage(), Toast.LENGTH_SHORT);
                contentIsEmpty.setGravity(Gravity.CENTER, 0, 120);
                contentIsEmpty.show();
                break;
            case 5008:
                Log.e("UMengShare Exception", "invalid content!");
                Toast invalidContent = Toast.makeText(ShareConfig.context, exception.getMessage(), Toast.LENGTH_SHORT);
                invalidContent.setGravity(Gravity.CENTER, 0, 120);
                invalidContent.show();
                break;
            case 5010:
                Log.e("UMengShare Exception", "failed!");
                Toast failedToast = Toast.makeText(ShareConfig.context, exception.getMessage(), Toast.LENGTH_SHORT);
                failedToast.setGravity(Gravity.CENTER, 0, 120);
                failedToast.show();
                break;
            case 5011:
                Log.e("UMengShare Exception", "the key you use is not oauthed!");
                Toast notOauthedToast = Toast.makeText(ShareConfig.context, exception.getMessage(), Toast.LENGTH_SHORT);
                notOauthedToast.setGravity(Gravity.CENTER, 0, 120);
                notOauthedToast.show();
                break;
            case 5012:
                Log.e("UMengShare Exception", "Error resolving json info!");
                Toast jsonErrToast = Toast.makeText(ShareConfig.context, exception.getMessage(), Toast.LENGTH_SHORT);
                jsonErrToast.setGravity(Gravity.CENTER, 0, 120);
                jsonErrToast.show();
                break;
            case 5013:
                Log.e("UMengShare Exception", "must contain appkey and app secret!");
                Toast contentKeysToast = Toast.makeText(ShareConfig.context, exception.getMessage(), Toast.LENGTH_SHORT);
                contentKeysToast.setGravity(Gravity.CENTER, 0, 120);
                contentKeysToast.show();
                break;
            case 5014:
                Log.e("UMengShare Exception", "must contain email, status, key and secret of sina/tencent/renren!");
                Toast emailKeyStatusToast = Toast.makeText(ShareConfig.context, exception.getMessage(), Toast.LENGTH_SHORT);
                emailKeyStatusToast.setGravity(Gravity.CENTER, 0, 120);
                emailKeyStatusToast.show();
                break;
            case 5015:
                Log.e("UMengShare Exception", "Json parameter error!");
                Toast jsonErrorToast = Toast.makeText(ShareConfig.context, exception.getMessage(), Toast.LENGTH_SHORT);
                jsonErrorToast.setGravity(Gravity.CENTER, 0, 120);
                jsonErrorToast.show();
                break;
            case 5016:
                Log.e("UMengShare Exception", "must contain umeng key in json!");
                Toast umengKeyErrorToast = Toast.makeText(ShareConfig.context, exception.getMessage(), Toast.LENGTH_SHORT);
                umengKeyErrorToast.setGravity(Gravity.CENTER, 0, 120);
                umengKeyErrorToast.show();
                break;
            case 5017:
                Log.e("UMengShare Exception", "content length exceeded!");
                Toast contentLengthExceededToast = Toast.makeText(ShareConfig.context, exception.getMessage(), Toast.LENGTH_SHORT);
                contentLengthExceededToast.setGravity(Gravity.CENTER, 0, 120);
                contentLengthExceededToast.show();
                break;
            case 5018:
                Log.e("UMengShare Exception", "image size exceeded!");
                // Oversized image as judged by the server; postImage's own 2,000,000-byte check
                // returns "to_large" without reaching here.
                Toast imageSizeToast = Toast.makeText(ShareConfig.context,
                        ShareUtils.getResourceString(ShareConfig.context, ShareHttp.fileTooLargeKey), Toast.LENGTH_SHORT);
                imageSizeToast.setGravity(Gravity.CENTER, 0, 120);
                imageSizeToast.show();
                break;
            case 5019:
                Log.e("UMengShare Exception", "invalid image type!");
                Toast invalidImageTypeToast = Toast.makeText(ShareConfig.context, exception.getMessage(), Toast.LENGTH_SHORT);
                invalidImageTypeToast.setGravity(Gravity.CENTER, 0, 120);
                invalidImageTypeToast.show();
                break;
            case 5023:
                Log.e("UMengShare Exception", "must use POST method!");
                Toast useGetMethodToast = Toast.makeText(ShareConfig.context, exception.getMessage(), Toast.LENGTH_SHORT);
                useGetMethodToast.setGravity(Gravity.CENTER, 0, 120);
                useGetMethodToast.show();
                break;
            case 5024:
                Log.e("UMengShare Exception", "oauth token not found!");
                Toast oauthTokenNotFoundToast = Toast.makeText(ShareConfig.context, exception.getMessage(), Toast.LENGTH_SHORT);
                oauthTokenNotFoundToast.setGravity(Gravity.CENTER, 0, 120);
                oauthTokenNotFoundToast.show();
                break;
            case 5025:
                Log.e("UMengShare Exception", "invalid appkey or imei or email or password!");
                Toast deviceNotSharedToast = Toast.makeText(ShareConfig.context, exception.getMessage(), Toast.LENGTH_SHORT);
                deviceNotSharedToast.setGravity(Gravity.CENTER, 0, 120);
                deviceNotSharedToast.show();
                break;
            case 5100:
                Log.e("UMengShare Exception", "<sina platform error!>");
                Toast sinaToast = Toast.makeText(ShareConfig.context, exception.getMessage(), Toast.LENGTH_SHORT);
                sinaToast.setGravity(Gravity.CENTER, 0, 120);
                sinaToast.show();
                break;
            case 5101:
                Log.e("UMengShare Exception", "<tenc platform error>!");
                Toast qqToast = Toast.makeText(ShareConfig.context, exception.getMessage(), Toast.LENGTH_SHORT);
                qqToast.setGravity(Gravity.CENTER, 0, 120);
                qqToast.show();
                break;
            case 5102:
                Log.e("UMengShare Exception", "<renr platform error>!");
                Toast renrToast = Toast.makeText(ShareConfig.context, exception.getMessage(), Toast.LENGTH_SHORT);
                renrToast.setGravity(Gravity.CENTER, 0, 120);
                renrToast.show();
                break;
            // 5102 and 5103 both report a Renren-side error and behave the same.
            case 5103:
                Log.e("UMengShare Exception", "<renren platform error>!");
                Toast renrenToast = Toast.makeText(ShareConfig.context, exception.getMessage(), Toast.LENGTH_SHORT);
                renrenToast.setGravity(Gravity.CENTER, 0, 120);
                renrenToast.show();
                break;
            default:
                // Codes with no case, including 0 from a reply lacking errcode, fall here and show
                // the server message.
                Log.e("UMengShare Exception", "Unknown error occured!");
                Toast unknownErrToast = Toast.makeText(ShareConfig.context, exception.getMessage(), Toast.LENGTH_SHORT);
                unknownErrToast.setGravity(Gravity.CENTER, 0, 120);
                unknownErrToast.show();
                break;

        }
    }
}
