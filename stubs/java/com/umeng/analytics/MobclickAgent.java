/*
 * Stand-in for the Umeng analytics SDK (not served by any registry). The app only reports its
 * screens' pause and resume; this stand-in records nothing and sends nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
