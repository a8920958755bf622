/*
 * Handles messages for the start screen: message code 1 opens HomeActivity and finishes the start
 * activity, and every other code is ignored.
 */
package com.pelvidor.ui;

import android.os.Handler;
import android.os.Message;

class StartHandler extends Handler {
    final StartActivity activity;

    StartHandler(StartActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.openActivity(HomeActivity.class);
                activity.finish();
                return;
            default:
                return;
        }
    }
}
