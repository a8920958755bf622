/*
 * Maps the login reply onto a TextEventListener. Code "10000" sends the nested "info.userid" to
 * onResult, any other code sends the "info" string to onError, and an HTTP failure forwards the
 * raw body to onError.
 */
package com.pelvidor.api;

import com.alibaba.fastjson.JSONObject;

import com.pelvidor.callback.TextEventListener;

import org.apache.http.Header;

class LoginHandler extends com.loopj.android.http.TextHttpResponseHandler {
    final TextEventListener callback;
    final UserManager manager;

    LoginHandler(UserManager manager, TextEventListener cb) {
        this.manager = manager;
        callback = cb;
    }

    @Override
    public void onSuccess(int code, Header[] headers, String body) {
        JSONObject json = JSONObject.parseObject(body);
        if (json.getString("code").equals("10000")) {
            JSONObject info = json.getJSONObject("info");
            callback.onResult(info.getString("userid"));
        } else
            callback.onError(json.getString("info"));
    }

    @Override
    public void onFailure(int code, Header[] headers, String body, Throwable error) {
        callback.onError(body);
    }
}
