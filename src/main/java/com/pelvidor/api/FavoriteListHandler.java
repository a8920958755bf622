/*
 * Turns a JSON list response into DetailRecords for a SearchCallback. onSuccess treats only a
 * "code" of "10000" as success. On success it reads id, title, date and views from each entry of
 * info.list and hands the records, with info.total, to callback.onSuccess. Any other code sends
 * the "info" string to callback.onFailure, and an HTTP failure passes the raw response body to
 * callback.onFailure.
 */
package com.pelvidor.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.pelvidor.bean.DetailRecord;
import com.pelvidor.callback.SearchCallback;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

class FavoriteListHandler extends com.loopj.android.http.TextHttpResponseHandler {
    final SearchCallback callback;
    final NewsApi apiService;

    FavoriteListHandler(NewsApi api, SearchCallback cb) {
        apiService = api;
        callback = cb;
    }

    @Override
    public void onSuccess(int code, Header[] headers, String body) {
        JSONObject result = JSONObject.parseObject(body);
        List<DetailRecord> items = new ArrayList<DetailRecord>();

        if (result.getString("code").equals("10000")) {
            JSONObject info = result.getJSONObject("info");
            // If reading the list throws partway, the records built so far are still delivered
            // with the total: a failure on the third entry leaves two records.
            try {
                JSONArray news = info.getJSONArray("list");

                for (int i = 0; i < news.size(); i++) {
                    JSONObject j = news.getJSONObject(i);
                    DetailRecord record = new DetailRecord();
                    record.setId(j.getString("id"));
                    record.setTitle(j.getString("title"));
                    record.setDate(j.getString("date"));
                    record.setViews(j.getString("views"));

                    items.add(record);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            callback.onSuccess(items, info.getString("total"));
        } else
            callback.onFailure(result.getString("info"));
    }

    @Override
    public void onFailure(int code, Header[] headers, String body, Throwable error) {
        callback.onFailure(body);
    }
}
