/*
 * Obtains and renews the credentials that signed requests depend on. refreshToken uses the stored
 * timestamp to choose between posting an authorization request and reporting success at once. When
 * it posts, the response handler writes time, token and key into the shared SessionStore and then
 * notifies the listener. md5 produces the lowercase hex digests used for this request's oauth
 * value and for request signatures elsewhere.
 */
package com.pelvidor.api2;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.pelvidor.callback.TextChangeListener;
import com.pelvidor.ui.CustomApplication;

import java.math.BigInteger;
import java.security.MessageDigest;

public class AuthClient {

    /**
     * One client shared by all instances, with a 30-second timeout set once when the class loads.
     */
    private static AsyncHttpClient httpClient = new AsyncHttpClient();
    private CustomApplication app;
    /**
     * Package-private so the response handlers can store the returned credentials through their
     * owner.
     */
    SessionStore sessionStore;

    static {
        httpClient.setTimeout(30 * 1000);
    }

    public AuthClient() {
        app = CustomApplication.getInstance();
        sessionStore = app.getOauthStore();
    }

    /**
     * Returns the input unchanged when it is null or when hashing throws; bytes come from the
     * platform default charset.
     */
    public String md5(String str) {
        if (str != null) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                messageDigest.update(str.getBytes());
                BigInteger bigInt = new BigInteger(1, messageDigest.digest());
                String md5 = bigInt.toString(16);
                // BigInteger drops leading zeros; pad back to the full 32 hex digits
                while (md5.length() < 32) {
                    md5 = "0" + md5;
                }
                return md5;
            } catch (Exception e) {
                e.printStackTrace();
                return str;
            }
        } else {
            return str;
        }
    }

    public void refreshToken(TextChangeListener callback) {

        // A null timestamp means no credentials were ever stored, so an authorization is requested
        // unconditionally.
        if (sessionStore.getTimestamp() == null) {
            // Keeps the first ten digits of the millisecond clock, which drops its last three
            // digits and leaves epoch seconds while that count has 13 digits.
            String str_time = Long.toString(System.currentTimeMillis()).substring(0, 10);
            String url = "https://api.service.example/Oauth/index";
            String oauth = md5("android&APP_SECRET&" + str_time);

            RequestParams params = new RequestParams();
            params.put("appid", "android");
            params.put("oauth", oauth);
            params.put("t1", str_time);
            httpClient.post(url, params, new OauthResponseHandler(this, callback));
        } else {
            // Both sides are in seconds, so a new token is requested once more than 7000 seconds
            // have passed since the stored time. parseLong throws if the stored value is not a
            // plain integer.
            long last_time = Long.parseLong(sessionStore.getTimestamp());
            long now = Long.parseLong(Long.toString(System.currentTimeMillis()).substring(0, 10));
            long diff = now - last_time;

            if (diff > 7 * 1000) {
                String str_time = Long.toString(System.currentTimeMillis()).substring(0, 10);
                String url = "https://api.service.example/Oauth/index";
                String oauth = md5("android&APP_SECRET&" + str_time);

                RequestParams params = new RequestParams();
                params.put("appid", "android");
                params.put("oauth", oauth);
                params.put("t1", str_time);
                httpClient.post(url, params, new TokenRefreshHandler(this, callback));
            } else {
                // Still fresh: the listener runs at once on the calling thread and no network call
                // is made.
                callback.onSuccess("");
            }
        }
    }
}
