/*
 * Turns one page of the comment list reply into StringRecords for a LoadCallback, and sends the
 * server's info text or the HTTP failure body to onFailure otherwise.
 */
package com.pelvidor.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.TextHttpResponseHandler;
import com.pelvidor.bean.StringRecord;
import com.pelvidor.callback.LoadCallback;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * Parses one comment page: username, inputtime as the time, msg as the message, and avatar.
 * Unlike the list handlers, info here is an object holding the array.
 */
class CommentListHandler extends TextHttpResponseHandler {

    final NewsApi api;
    final LoadCallback callback;

    CommentListHandler(NewsApi api, LoadCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String content) {
        JSONObject obj = JSONObject.parseObject(content);
        String code = obj.getString("code");
        // Only the code 10000 takes the parsing path; any other code passes info, read as a
        // string, to onFailure.
        if (code.equals("10000")) {
            List list = new ArrayList();
            // Parsing errors are caught and printed, and the list gathered so far is still
            // delivered: if the third entry fails, the first two reach onSuccess, and a missing
            // info or list yields an empty list.
            try {
                JSONObject infoobj = obj.getJSONObject("info");
                JSONArray comments = infoobj.getJSONArray("list");
                for (int i = 0; i < comments.size(); ++i) {
                    JSONObject child = comments.getJSONObject(i);
                    StringRecord comment = new StringRecord();
                    comment.setUsername(child.getString("username"));
                    comment.setTime(child.getString("inputtime"));
                    comment.setMessage(child.getString("msg"));
                    comment.setAvatar(child.getString("avatar"));
                    list.add(comment);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            callback.onSuccess(list);
        } else {
            String msg = obj.getString("info");
            callback.onFailure(msg);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
        // Only HTTP-level failures land here; response is the raw body text.
        callback.onFailure(response);
    }
}
