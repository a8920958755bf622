/*
 * Turns the server's JSON reply to an account-based login into one of three TextStateListener
 * calls. The "code" field picks the branch: "10005" goes to onNotLinked with the "info" text, and
 * "10000" passes the "userid" from the nested "info" object to onSuccess. Every other code, and a
 * transport failure, goes to onFailure.
 */
package com.pelvidor.api;

import com.alibaba.fastjson.JSONObject;

import com.pelvidor.callback.TextStateListener;

import org.apache.http.Header;

class AccountLoginHandler extends com.loopj.android.http.TextHttpResponseHandler {
    final TextStateListener callback;
    final UserManager manager;

    AccountLoginHandler(UserManager manager, TextStateListener cb) {
        this.manager = manager;
        callback = cb;
    }

    @Override
    public void onSuccess(int code, Header[] headers, String body) {
        JSONObject json = JSONObject.parseObject(body);

        if (json.getString("code").equals("10005"))
            callback.onNotLinked(json.getString("info"));
        else if (json.getString("code").equals("10000")) {
            JSONObject info = json.getJSONObject("info");
            callback.onSuccess(info.getString("userid"));
        } else
            callback.onFailure(json.getString("info"));
    }

    @Override
    public void onFailure(int code, Header[] headers, String body, Throwable error) {
        // Only the raw response body reaches the listener; the status code and Throwable are
        // dropped.
        callback.onFailure(body);
    }
}
