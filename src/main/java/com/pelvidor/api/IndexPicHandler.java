/*
 * Handles the index picture request from NewsApi.fetchIndexPics, turning each entry of the info
 * array into a DetailRecord and passing the list, in array order, to a ResultCallback.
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
 * Parses the index picture list into DetailRecords: pic goes to imageUrl, with the title and
 * id.
 */
class IndexPicHandler extends TextHttpResponseHandler {

    final NewsApi api;
    final ResultCallback callback;

    IndexPicHandler(NewsApi api, ResultCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String content) {
        JSONObject obj = JSONObject.parseObject(content);
        String code = obj.getString("code");
        if (code.equals("10000")) {
            JSONArray info = obj.getJSONArray("info");
            List list = new ArrayList();
            for (int i = 0; i < info.size(); ++i) {
                JSONObject child = info.getJSONObject(i);
                DetailRecord record = new DetailRecord();
                // Unlike the list handlers, the image comes from pic rather than app_pic, and no
                // date or views are read, so those fields stay at whatever a new DetailRecord
                // holds.
                record.setImageUrl(child.getString("pic"));
                record.setTitle(child.getString("title"));
                record.setId(child.getString("id"));
                list.add(record);
            }
            callback.onSuccess(list);
        } else {
            // Any code other than 10000 sends info, read as text, to onFailure, and no records are
            // built.
            String msg = obj.getString("info");
            callback.onFailure(msg);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
        callback.onFailure(response);
    }
}
