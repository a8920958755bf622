/*
 * Persists the authorization timestamp, token and key as strings in a named SharedPreferences
 * file. Each getter returns null until its value is first set.
 */
package com.pelvidor.api2;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionStore {
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private String timestampKey = "timestamp";
    private String tokenKey = "token";
    private String oauthKeyName = "oauthKey";

    public SessionStore(Context context, String prefsName) {
        // Mode 0 is MODE_PRIVATE, so the file can be read only by this app.
        prefs = context.getSharedPreferences(prefsName, 0);
        // One editor serves every setter, and each setter commits synchronously, so the write
        // reaches disk before it returns.
        editor = prefs.edit();
    }

    public String getTimestamp() {
        return prefs.getString(timestampKey, null);
    }
    public void setTimestamp(String value) {
        editor.putString(timestampKey, value);
        editor.commit();
    }

    public String getToken() {
        return prefs.getString(tokenKey, null);
    }
    public void setToken(String value) {
        editor.putString(tokenKey, value);
        editor.commit();
    }

    public String getOauthKey() {
        return prefs.getString(oauthKeyName, null);
    }
    public void setOauthKey(String value) {
        editor.putString(oauthKeyName, value);
        editor.commit();
    }
}
