package com.pelvidor.api;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.TextHttpResponseHandler;
import com.pelvidor.bean.MultiFieldRecord;
import com.pelvidor.callback.MultiItemCallback;

import org.apache.http.Header;

/**
 * Maps the weather response into a MultiFieldRecord: now to one, pm25 to two, day and night
 * picture URLs to three and four, and the info text to five.
 */
class WeatherHandler extends TextHttpResponseHandler {

    final ColumnManager manager;
    final MultiItemCallback callback;

    WeatherHandler(ColumnManager manager, MultiItemCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String content) {
        JSONObject obj = JSONObject.parseObject(content);
        String code = obj.getString("code");
        // Success needs info.weather to be present. pm25 and the info text are read from info
        // itself, not from weather.
        if (code.equals("10000")) {
            JSONObject info = obj.getJSONObject("info");
            JSONObject weather = info.getJSONObject("weather");
            MultiFieldRecord record = new MultiFieldRecord();
            record.setThree(weather.getString("dayPictureUrl"));
            record.setFour(weather.getString("nightPictureUrl"));
            record.setTwo(info.getString("pm25"));
            record.setOne(weather.getString("now"));
            record.setFive(info.getString("info"));
            callback.onItemSelected(record);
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
