/*
 * On a dialog click it dismisses the dialog, clears the stored user info, opens HomeActivity and
 * then finishes the settings activity, so back does not return to it.
 */
package com.pelvidor.ui;

import android.content.DialogInterface;

class SetLogoutClickListener implements DialogInterface.OnClickListener {
    final SetActivity activity;

    SetLogoutClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        CustomApplication.getInstance().getUserInfoStore().clear();
        activity.openActivity(HomeActivity.class);
        activity.finish();
    }
}
