/*
 * Sends a signed POST with one caller parameter once AuthClient reports that the credentials are
 * ready. On success it records the current timestamp, key and token in SignedRequest's static
 * fields, signs them with the value and posts through the shared client. On failure it passes the
 * message to the response handler.
 */
package com.pelvidor.api2;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.pelvidor.callback.TextChangeListener;

final class SignedPost3Callback implements TextChangeListener {

    final String value;
    final String paramName;
    final String url;
    final TextHttpResponseHandler handler;

    SignedPost3Callback(String value, String paramName, String url, TextHttpResponseHandler handler) {
        this.value = value;
        this.paramName = paramName;
        this.url = url;
        this.handler = handler;
    }

    @Override
    public void onSuccess(String text) {
        SignedRequest.timestamp = Long.toString(System.currentTimeMillis()).substring(0, 10);
        SignedRequest.key = SignedRequest.sessionStore.getOauthKey();
        SignedRequest.token = SignedRequest.sessionStore.getToken();
        RequestParams params = new RequestParams();
        // The signed text is timestamp&value&token. For example, value "5" with timestamp T and
        // token K gives "T&5&K" before Base64 and MD5.
        String waitMd5 = android.util.Base64.encodeToString((SignedRequest.timestamp + "&" + value + "&" + SignedRequest.token).getBytes(), android.util.Base64.NO_WRAP);
        String sign = new AuthClient().md5(waitMd5);
        params.put(paramName, value);
        params.add("t1", SignedRequest.timestamp);
        params.add("key", SignedRequest.key);
        params.add("sign", sign);
        SignedRequest.httpClient.post(url, params, handler);
    }

    @Override
    public void onFailure(String text) {
        // Status 0 marks a failure that came from the credential step, since this POST was never
        // sent.
        handler.onFailure(0, null, text, null);
    }
}
