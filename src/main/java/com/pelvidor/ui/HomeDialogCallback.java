package com.pelvidor.ui;

import com.pelvidor.callback.TextActionListener;

class HomeDialogCallback implements TextActionListener {
    final HomeActivity activity;

    HomeDialogCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String str) {
        // A login closes the login dialog first, then switches to fragment 4.
        activity.loginDialog.dismiss();
        activity.showFragment(4);
    }

    @Override
    public void onFailure(String str) {

    }
}
