/*
 * Handles the reply when AuthClient renews credentials that have gone stale, and works like the
 * first-authorization handler. A "10000" code stores time, token and key from the info object and
 * calls onSuccess, while other codes, unparsable bodies and HTTP failures reach onFailure.
 */
package com.pelvidor.api2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.TextHttpResponseHandler;
import com.pelvidor.callback.TextChangeListener;

import org.apache.http.Header;

class TokenRefreshHandler extends TextHttpResponseHandler {

    final AuthClient owner;
    final TextChangeListener callback;

    TokenRefreshHandler(AuthClient owner, TextChangeListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String response) {
        try {
            JSONObject jsonObject = JSON.parseObject(response);
            String code = jsonObject.getString("code");
            if (code.equals("10000")) {
                JSONObject infoObject = jsonObject.getJSONObject("info");
                // The saved time becomes the reference for AuthClient's next age check, which
                // restarts the 7000-second window.
                owner.sessionStore.setTimestamp(infoObject.getString("time"));
                owner.sessionStore.setToken(infoObject.getString("token"));
                owner.sessionStore.setOauthKey(infoObject.getString("key"));
                callback.onSuccess("");
            } else {
                callback.onFailure(jsonObject.getString("info"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The exception text, for example a NullPointerException from a missing code field,
            // becomes the failure message.
            callback.onFailure(e.toString());
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
        callback.onFailure(response);
    }
}
