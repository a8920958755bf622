package com.pelvidor.fragment;

import com.pelvidor.view.ActionListener;

/**
 * Pull-to-refresh hook that forwards onRefresh to the fragment's refresh().
 */
class CaijingRefreshListener implements ActionListener {
    final CaijingInitialCallback owner;

    CaijingRefreshListener(CaijingInitialCallback caijingInitialCallback) {
        owner = caijingInitialCallback;
    }

    @Override
    public void onRefresh() {
        owner.owner.refresh();
    }
}
