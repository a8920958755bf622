/*
 * Parses the reply to an account-based registration and reports it through a TextActionListener.
 * Only code "10000" counts as success: "info" is then read as an object and its "userid" goes to
 * onSuccess. Otherwise "info" is read as a plain string for onFailure, and an HTTP failure
 * forwards the raw body.
 */
package com.pelvidor.api;

import com.alibaba.fastjson.JSONObject;

import com.pelvidor.callback.TextActionListener;

import org.apache.http.Header;

class AccountRegisterHandler extends com.loopj.android.http.TextHttpResponseHandler {
    final TextActionListener callback;
    final UserManager manager;

    AccountRegisterHandler(UserManager manager, TextActionListener cb) {
        this.manager = manager;
        callback = cb;
    }

    @Override
    public void onSuccess(int code, Header[] headers, String body) {
        JSONObject json = JSONObject.parseObject(body);
        if (json.getString("code").equals("10000")) {
            JSONObject info = json.getJSONObject("info");
            callback.onSuccess(info.getString("userid"));
        } else
            callback.onFailure(json.getString("info"));
    }

    @Override
    public void onFailure(int code, Header[] headers, String body, Throwable error) {
        callback.onFailure(body);
    }
}
