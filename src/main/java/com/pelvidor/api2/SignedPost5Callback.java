package com.pelvidor.api2;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.pelvidor.callback.TextChangeListener;

final class SignedPost5Callback implements TextChangeListener {

    final String valueA;
    final String valueB;
    final String nameA;
    final String nameB;
    final String url;
    final TextHttpResponseHandler handler;

    SignedPost5Callback(String valueA, String valueB, String nameA, String nameB, String url, TextHttpResponseHandler handler) {
        this.valueA = valueA;
        this.valueB = valueB;
        this.nameA = nameA;
        this.nameB = nameB;
        this.url = url;
        this.handler = handler;
    }

    @Override
    public void onTextChanged(String text) {
        SignedRequest.timestamp = Long.toString(System.currentTimeMillis()).substring(0, 10);
        SignedRequest.token = SignedRequest.sessionStore.getOauthKey();
        SignedRequest.oauthKey = SignedRequest.sessionStore.getToken();
        RequestParams params = new RequestParams();
        String waitMd5 = android.util.Base64.encodeToString((valueA + "&" + SignedRequest.timestamp + "&" + valueB + "&" + SignedRequest.oauthKey).getBytes(), android.util.Base64.NO_WRAP);
        String sign = new AuthClient().md5(waitMd5);
        params.put(nameA, valueB);
        params.put(nameB, valueA);
        params.add("t1", SignedRequest.timestamp);
        params.add("key", SignedRequest.token);
        params.add("sign", sign);
        SignedRequest.httpClient.post(url, params, handler);
    }

    @Override
    public void onTextCleared(String text) {
        handler.onFailure(0, null, text, null);
    }
}
