/*
 * Keeps the signed-in user's uid in a named SharedPreferences file and returns null until it is
 * set.
 */
package com.pelvidor.api2;

import android.content.Context;
import android.content.SharedPreferences;

public class UserStore {
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private String uidKey = "uid";
    private String mobileKey = "mobile";
    private String passwordKey = "password";
    private String photoKey = "photo";
    private String nicknameKey = "nickname";

    public UserStore(Context context, String prefsName) {
        // Mode 0 keeps this file private to the app.
        prefs = context.getSharedPreferences(prefsName, 0);
        editor = prefs.edit();
    }

    public String getUid() {
        return prefs.getString(uidKey, null);
    }
    public void setUid(String uid) {
        editor.putString(uidKey, uid);
        editor.commit();
    }

    /**
     * Removes every entry in this preferences file, not only uid, and commits synchronously.
     */
    public void clear() {
        editor.clear();
        editor.commit();
    }
}
