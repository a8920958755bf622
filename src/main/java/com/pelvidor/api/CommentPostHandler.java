/*
 * Reports the outcome of posting a comment to a TextEventListener: on code 10000 the info text
 * goes to onResult, otherwise the info text or the HTTP failure body goes to onError.
 */
package com.pelvidor.api;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.TextHttpResponseHandler;
import com.pelvidor.callback.TextEventListener;

import org.apache.http.Header;

class CommentPostHandler extends TextHttpResponseHandler {

    final NewsApi api;
    final TextEventListener callback;

    CommentPostHandler(NewsApi api, TextEventListener callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String content) {
        JSONObject obj = JSONObject.parseObject(content);
        String code = obj.getString("code");
        if (code.equals("10000")) {
            // The success text is passed through as a plain string, without further parsing.
            callback.onResult(obj.getString("info"));
        } else {
            String msg = obj.getString("info");
            callback.onError(msg);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
        callback.onError(response);
    }
}
