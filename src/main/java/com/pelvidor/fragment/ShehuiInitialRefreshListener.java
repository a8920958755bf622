package com.pelvidor.fragment;

import com.pelvidor.view.ActionListener;

/**
 * Pull-to-refresh hook that forwards onFinish to the fragment's refresh().
 */
class ShehuiInitialRefreshListener implements ActionListener {
    final ShehuiInitialCallback owner;

    ShehuiInitialRefreshListener(ShehuiInitialCallback shehuiInitialCallback) {
        owner = shehuiInitialCallback;
    }

    @Override
    public void onFinish() {
        owner.owner.refresh();
    }
}
