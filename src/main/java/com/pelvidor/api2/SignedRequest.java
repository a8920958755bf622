/*
 * Entry points for signed POST requests carrying one to six name/value pairs. Each method creates
 * an AuthClient and hands refreshToken a matching callback. Once the credentials are current, that
 * callback builds the signature and posts through the shared client declared here. The static
 * timestamp, key and token fields are written by those callbacks, and the constructor sets
 * sessionStore.
 */
package com.pelvidor.api2;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.pelvidor.ui.CustomApplication;

public class SignedRequest {

    /**
     * Package-private so the callbacks post through it, with a 30-second timeout.
     */
    static AsyncHttpClient httpClient = new AsyncHttpClient();
    private CustomApplication app;
    /**
     * Values used by the latest callback, replaced by every signed request.
     */
    static String timestamp;
    static String key;
    static String token;
    /**
     * Static but assigned only in the constructor, so a SignedRequest must have been created
     * before any callback's onSuccess reads it, or that read throws NullPointerException.
     */
    static SessionStore sessionStore;

    static {
        httpClient.setTimeout(30 * 1000);
    }

    public SignedRequest() {
        app = CustomApplication.getInstance();
        sessionStore = app.getOauthStore();
    }

    /**
     * The handler gets the POST result, or onFailure with status 0 if the credential step fails.
     */
    public static void postSigned3(String url, String keyA, String valueA, TextHttpResponseHandler callback) {
        AuthClient authClient = new AuthClient();
        authClient.refreshToken(new SignedPost3Callback(valueA, keyA, url, callback));
    }

    public static void postSigned5(String url, String keyA, String valueA, String keyB, String valueB, TextHttpResponseHandler callback) {
        AuthClient authClient = new AuthClient();
        // Passes (valueB, valueA, keyA, keyB) to match the callback's constructor order.
        authClient.refreshToken(new SignedPost5Callback(valueB, valueA, keyA, keyB, url, callback));
    }

    public static void postSigned7(String url, String keyA, String valueA, String keyB, String valueB, String keyC, String valueC, TextHttpResponseHandler callback) {
        AuthClient authClient = new AuthClient();
        authClient.refreshToken(new SignedPost7Callback(valueA, valueB, valueC, keyA, keyB, keyC, url, callback));
    }

    public static void postSigned9(String url, String keyA, String valueA, String keyB, String valueB, String keyC, String valueC, String keyD, String valueD, TextHttpResponseHandler callback) {
        AuthClient authClient = new AuthClient();
        // Arguments are regrouped: all values first, then all names, then url and handler.
        authClient.refreshToken(new SignedPost9Callback(valueA, valueB, valueC, valueD, keyA, keyB, keyC, keyD, url, callback));
    }

    public static void postSigned11(String url, String keyA, String valueA, String keyB, String valueB, String keyC, String valueC, String keyD, String valueD, String keyE, String valueE, TextHttpResponseHandler callback) {
        AuthClient authClient = new AuthClient();
        authClient.refreshToken(new SignedPost11Callback(valueA, valueB, valueC, valueD, valueE, keyA, keyB, keyC, keyD, keyE, url, callback));
    }

    public static void postSigned13(String url, String keyA, String valueA, String keyB, String valueB, String keyC, String valueC, String keyD, String valueD, String keyE, String valueE, String keyF, String valueF, TextHttpResponseHandler callback) {
        AuthClient authClient = new AuthClient();
        authClient.refreshToken(new SignedPost13Callback(valueA, valueB, valueC, valueD, valueE, valueF, keyA, keyB, keyC, keyD, keyE, keyF, url, callback));
    }
}
