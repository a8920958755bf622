package com.pelvidor.fragment;

import com.pelvidor.view.ActionListener;

/**
 * Pull-to-refresh hook that forwards onRefresh to the fragment's refresh().
 */
class ShehuiInitialRefreshListener implements ActionListener {
    final ShehuiInitialCallback owner;

    ShehuiInitialRefreshListener(ShehuiInitialCallback shehuiInitialCallback) {
        owner = shehuiInitialCallback;
    }

    @Override
    public void onRefresh() {
        owner.owner.refresh();
    }
}
