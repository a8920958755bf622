/*
 * Dismisses the dialog on a click and does nothing else, so the activity and the stored user data
 * stay as they were.
 */
package com.pelvidor.ui;

import android.content.DialogInterface;

class SetCancelClickListener implements DialogInterface.OnClickListener {
    final SetActivity activity;

    SetCancelClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
