/*
 * Relays a reply whose "info" field is a plain string. Code "10000" sends that string to onResult,
 * any other code sends it to onError, and an HTTP failure passes the raw body to onError. Unlike
 * the user handlers, it holds a NewsApi rather than a UserManager.
 */
package com.pelvidor.api;

import com.alibaba.fastjson.JSONObject;

import com.pelvidor.callback.TextEventListener;

import org.apache.http.Header;

class ResultHandler extends com.loopj.android.http.TextHttpResponseHandler {
    final TextEventListener callback;
    final NewsApi apiService;

    ResultHandler(NewsApi api, TextEventListener cb) {
        apiService = api;
        callback = cb;
    }

    @Override
    public void onSuccess(int code, Header[] headers, String body) {
        JSONObject json = JSONObject.parseObject(body);
        if (json.getString("code").equals("10000")) {
            callback.onResult(json.getString("info"));
        } else
            callback.onError(json.getString("info"));
    }

    @Override
    public void onFailure(int code, Header[] headers, String body, Throwable error) {
        callback.onError(body);
    }
}
