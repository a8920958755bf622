/*
 * Closes the add-column screen on a click, first setting result code 10 for the activity that
 * started it.
 */
package com.pelvidor.ui;

import android.view.View;

class AddColumnCloseClickListener implements View.OnClickListener {
    final AddColumnActivity activity;

    AddColumnCloseClickListener(AddColumnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setResult(10);
        activity.finish();
    }
}
