/*
 * Sends a signed POST with six caller parameters once credentials are current. onSuccess copies a
 * fresh seconds timestamp and the stored key and token into SignedRequest's statics and builds an
 * MD5 sign over a Base64 form of the values, timestamp and token. It then posts everything through
 * the shared client. Failures from the credential step go to the handler.
 */
package com.pelvidor.api2;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.pelvidor.callback.TextChangeListener;

final class SignedPost13Callback implements TextChangeListener {

    final String valueA;
    final String valueB;
    final String valueC;
    final String valueD;
    final String valueE;
    final String valueF;
    final String nameA;
    final String nameB;
    final String nameC;
    final String nameD;
    final String nameE;
    final String nameF;
    final String url;
    final TextHttpResponseHandler handler;

    SignedPost13Callback(String valueA, String valueB, String valueC, String valueD, String valueE, String valueF, String nameA, String nameB, String nameC, String nameD, String nameE, String nameF, String url, TextHttpResponseHandler handler) {
        this.valueA = valueA;
        this.valueB = valueB;
        this.valueC = valueC;
        this.valueD = valueD;
        this.valueE = valueE;
        this.valueF = valueF;
        this.nameA = nameA;
        this.nameB = nameB;
        this.nameC = nameC;
        this.nameD = nameD;
        this.nameE = nameE;
        this.nameF = nameF;
        this.url = url;
        this.handler = handler;
    }

    @Override
    public void onSuccess(String text) {
        SignedRequest.timestamp = Long.toString(System.currentTimeMillis()).substring(0, 10);
        // Read from the store only here, after refreshToken has finished, so newly saved
        // credentials are the ones used.
        SignedRequest.key = SignedRequest.sessionStore.getOauthKey();
        SignedRequest.token = SignedRequest.sessionStore.getToken();
        RequestParams params = new RequestParams();
        // Example: values 1 to 6 with timestamp T and token K give "1&2&3&T&4&5&6&K", which is
        // Base64-encoded and then hashed.
        String waitMd5 = android.util.Base64.encodeToString((valueA + "&" + valueB + "&" + valueC + "&" + SignedRequest.timestamp + "&" + valueD + "&" + valueE + "&" + valueF + "&" + SignedRequest.token).getBytes(), android.util.Base64.NO_WRAP);
        // A new AuthClient is created just to call md5, and its constructor also fetches the
        // application's session store.
        String sign = new AuthClient().md5(waitMd5);
        params.put(nameA, valueA);
        params.put(nameB, valueB);
        params.put(nameC, valueC);
        params.put(nameD, valueD);
        params.put(nameE, valueE);
        params.put(nameF, valueF);
        params.add("t1", SignedRequest.timestamp);
        params.add("key", SignedRequest.key);
        params.add("sign", sign);
        SignedRequest.httpClient.post(url, params, handler);
    }

    @Override
    public void onFailure(String text) {
        // Forwards the failure text with status 0 and no headers or throwable.
        handler.onFailure(0, null, text, null);
    }
}
