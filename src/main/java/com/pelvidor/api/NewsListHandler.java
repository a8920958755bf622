/*
 * Handles the news list request from NewsApi.fetchNewsList and reports either the parsed records
 * or an error text to a ResultCallback; holding only the callback lets a static method create it.
 */
package com.pelvidor.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.TextHttpResponseHandler;
import com.pelvidor.bean.DetailRecord;
import com.pelvidor.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * Parses a news list page into DetailRecords: id, title, date, views, and app_pic to
 * imageUrl.
 */
final class NewsListHandler extends TextHttpResponseHandler {

    final ResultCallback callback;

    NewsListHandler(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String content) {
        JSONObject obj = JSONObject.parseObject(content);
        String code = obj.getString("code");
        // Success requires code to equal 10000; otherwise info is treated as the error message.
        if (code.equals("10000")) {
            JSONArray info = obj.getJSONArray("info");
            List children = new ArrayList();
            // One record is built per element of info, in array order; all fields stay strings, so
            // views is not converted to a number.
            for (int i = 0; i < info.size(); ++i) {
                JSONObject child = info.getJSONObject(i);
                DetailRecord record = new DetailRecord();
                record.setId(child.getString("id"));
                record.setTitle(child.getString("title"));
                record.setDate(child.getString("date"));
                record.setViews(child.getString("views"));
                record.setImageUrl(child.getString("app_pic"));
                children.add(record);
            }
            callback.onSuccess(children);
        } else {
            String msg = obj.getString("info");
            callback.onFailure(msg);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
        // HTTP failures pass the raw body text to onFailure.
        callback.onFailure(response);
    }
}
