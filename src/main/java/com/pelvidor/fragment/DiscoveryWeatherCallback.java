package com.pelvidor.fragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvidor.api2.ImageOptions;
import com.pelvidor.bean.MultiFieldRecord;
import com.pelvidor.callback.MultiItemCallback;

/**
 * Fills the weather panel from one record: the PM2.5 value, the current weather after the fixed
 * city prefix, and the hint.
 */
class DiscoveryWeatherCallback implements MultiItemCallback {
    final DiscoveryFragment owner;

    DiscoveryWeatherCallback(DiscoveryFragment discoveryFragment) {
        owner = discoveryFragment;
    }

    /**
     * The texts are set at once. The day picture loads asynchronously and is applied later as the
     * background.
     */
    @Override
    public void onSuccess(MultiFieldRecord result) {
        // Pm2.5
        owner.tvPm25.setText("PM2.5 " + result.getPm25());
        // City
        owner.tvCity.setText("济南" + result.getCurrentWeather());
        // Hint
        owner.tvHint.setText("温馨提示:" + result.getHint());
        // ivWeather
        ImageLoader.getInstance().loadImage(result.getDayPictureUrl(),
                ImageOptions.getDefault(), new DiscoveryWeatherImageListener(this));
    }

    @Override
    public void onFailure(String message) {
    }
}
