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
 * Parses a news list page into DetailRecords: id to kind, title to owner, date to summary, views
 * to detail, app_pic to remark.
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
        // info must be an array; an empty one yields an empty list through onSuccess.
        if (code.equals("10000")) {
            JSONArray info = obj.getJSONArray("info");
            List children = new ArrayList();
            for (int i = 0; i < info.size(); ++i) {
                JSONObject child = info.getJSONObject(i);
                DetailRecord record = new DetailRecord();
                record.setKind(child.getString("id"));
                record.setOwner(child.getString("title"));
                record.setSummary(child.getString("date"));
                record.setDetail(child.getString("views"));
                record.setRemark(child.getString("app_pic"));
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
        callback.onFailure(response);
    }
}
