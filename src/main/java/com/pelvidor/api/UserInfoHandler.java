/*
 * Turns a user-profile reply into a TextRecord for a TextItemCallback. With code "10000" the
 * nested "info" object supplies username, nickname and avatar, each copied as a string into a new
 * record that is passed to onSuccess. Any other code, or an HTTP failure, sends a message to
 * onFailure instead.
 */
package com.pelvidor.api;

import com.alibaba.fastjson.JSONObject;

import com.pelvidor.bean.TextRecord;
import com.pelvidor.callback.TextItemCallback;

import org.apache.http.Header;

class UserInfoHandler extends com.loopj.android.http.TextHttpResponseHandler {
    final UserManager manager;
    final TextItemCallback callback;

    UserInfoHandler(UserManager manager, TextItemCallback cb) {
        this.manager = manager;
        callback = cb;
    }

    @Override
    public void onSuccess(int code, Header[] headers, String body) {
        JSONObject json = JSONObject.parseObject(body);
        if (json.getString("code").equals("10000")) {
            JSONObject info = json.getJSONObject("info");
            // Only these three fields are filled; anything else in "info" is ignored.
            TextRecord result = new TextRecord();
            result.setUsername(info.getString("username"));
            result.setNickname(info.getString("nickname"));
            result.setAvatar(info.getString("avatar"));
            callback.onSuccess(result);
        } else
            callback.onFailure(json.getString("info"));
    }

    @Override
    public void onFailure(int code, Header[] headers, String body, Throwable error) {
        callback.onFailure(body);
    }
}
