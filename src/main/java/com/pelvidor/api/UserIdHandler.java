/*
 * Holds a UserManager reference and a TextEventListener, and turns a reply whose info object
 * carries userid into that id string, or reports an error text.
 */
package com.pelvidor.api;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.TextHttpResponseHandler;
import com.pelvidor.callback.TextEventListener;

import org.apache.http.Header;

/**
 * Parses the response body and reports the userid through onResult, or the server's info text
 * through onError.
 */
class UserIdHandler extends TextHttpResponseHandler {

    final UserManager api;
    final TextEventListener callback;

    UserIdHandler(UserManager api, TextEventListener callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String content) {
        JSONObject obj = JSONObject.parseObject(content);
        String code = obj.getString("code");
        if (code.equals("10000")) {
            // On success, info is an object rather than text, and only its userid field is used.
            JSONObject info = obj.getJSONObject("info");
            String userid = info.getString("userid");
            callback.onResult(userid);
        } else {
            String msg = obj.getString("info");
            callback.onError(msg);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
        // HTTP failures pass the raw body to onError.
        callback.onError(response);
    }
}
