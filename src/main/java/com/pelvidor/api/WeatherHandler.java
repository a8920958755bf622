/*
 * Handles the weather request started by ColumnManager.fetchWeather and reports one
 * MultiFieldRecord or an error text to a MultiItemCallback.
 */
package com.pelvidor.api;

import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.TextHttpResponseHandler;
import com.pelvidor.bean.MultiFieldRecord;
import com.pelvidor.callback.MultiItemCallback;

import org.apache.http.Header;

/**
 * Maps the weather response into a MultiFieldRecord: now to the current weather, pm25, the day
 * and night picture URLs, and the info text to the hint.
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
        if (code.equals("10000")) {
            // Fields come from two levels: pm25 and the hint text from info itself, and the
            // picture URLs and current weather from the nested weather object.
            JSONObject info = obj.getJSONObject("info");
            JSONObject weather = info.getJSONObject("weather");
            MultiFieldRecord record = new MultiFieldRecord();
            record.setDayPictureUrl(weather.getString("dayPictureUrl"));
            record.setNightPictureUrl(weather.getString("nightPictureUrl"));
            record.setPm25(info.getString("pm25"));
            record.setCurrentWeather(weather.getString("now"));
            // The hint is the info field inside info, not the top-level info used for errors.
            record.setHint(info.getString("info"));
            callback.onSuccess(record);
        } else {
            // Any code other than 10000 sends the top-level info text to onFailure, and no record
            // is built.
            String msg = obj.getString("info");
            callback.onFailure(msg);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
        callback.onFailure(response);
    }
}
