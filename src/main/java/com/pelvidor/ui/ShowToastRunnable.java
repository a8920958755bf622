package com.pelvidor.ui;

import android.widget.Toast;

class ShowToastRunnable implements Runnable {
    final SwipeBackBaseActivity activity;
    final String message;

    ShowToastRunnable(SwipeBackBaseActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // One Toast per activity is reused, so a new message replaces the text on screen.
        if (activity.toast == null) {
            activity.toast = Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT);
        } else {
            activity.toast.setText(message);
        }
        activity.toast.show();
    }
}
