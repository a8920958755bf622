/*
 * Carries one weather reading as strings: the current conditions, the PM2.5 value, day and night
 * picture links and a hint, as handed to MultiItemCallback.onSuccess.
 */
package com.pelvidor.bean;

public class MultiFieldRecord {

    private String currentWeather;
    /**
     * Stays a string, so a value such as "35" needs parsing before numeric use.
     */
    private String pm25;
    private String dayPictureUrl;
    private String nightPictureUrl;
    private String hint;

    public String getCurrentWeather() {
        return currentWeather;
    }

    public void setCurrentWeather(String currentWeather) {
        this.currentWeather = currentWeather;
    }

    public String getPm25() {
        return pm25;
    }

    public void setPm25(String pm25) {
        this.pm25 = pm25;
    }

    public String getDayPictureUrl() {
        return dayPictureUrl;
    }

    public void setDayPictureUrl(String dayPictureUrl) {
        this.dayPictureUrl = dayPictureUrl;
    }

    public void setNightPictureUrl(String nightPictureUrl) {
        this.nightPictureUrl = nightPictureUrl;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }
}
