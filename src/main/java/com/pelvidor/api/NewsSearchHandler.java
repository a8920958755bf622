/*
 * Converts a keyword-search reply into a list of DetailRecord objects for a ResultCallback. On
 * code "10000" the "info" array is walked in order, and each element's id, title, date and views
 * strings are copied into a new record. Any other code, or an HTTP failure, reports a message
 * through onFailure instead.
 */
package com.pelvidor.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.pelvidor.bean.DetailRecord;
import com.pelvidor.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

class NewsSearchHandler extends com.loopj.android.http.TextHttpResponseHandler {
    final ResultCallback callback;
    final NewsManager manager;

    NewsSearchHandler(NewsManager manager, ResultCallback cb) {
        this.manager = manager;
        callback = cb;
    }

    @Override
    public void onSuccess(int code, Header[] headers, String body) {
        JSONObject result = JSONObject.parseObject(body);

        if (result.getString("code").equals("10000")) {
            JSONArray news = result.getJSONArray("info");
            // The list keeps the server's order, and an empty "info" array still reaches onSuccess
            // with an empty list.
            List<DetailRecord> items = new ArrayList<DetailRecord>();

            for (int i = 0; i < news.size(); i++) {
                JSONObject j = news.getJSONObject(i);
                DetailRecord record = new DetailRecord();
                record.setId(j.getString("id"));
                record.setTitle(j.getString("title"));
                record.setDate(j.getString("date"));
                // "views" is read with getString, so a numeric JSON value reaches the record in
                // its text form.
                record.setViews(j.getString("views"));

                items.add(record);
            }
            callback.onSuccess(items);
        } else
            callback.onFailure(result.getString("info"));
    }

    @Override
    public void onFailure(int code, Header[] headers, String body, Throwable error) {
        callback.onFailure(body);
    }
}
