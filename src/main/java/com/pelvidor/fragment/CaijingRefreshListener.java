package com.pelvidor.fragment;

import com.pelvidor.view.ActionListener;

/**
 * Pull-to-refresh hook that forwards onFinish to the fragment's refresh().
 */
class CaijingRefreshListener implements ActionListener {
    final CaijingInitialCallback owner;

    CaijingRefreshListener(CaijingInitialCallback caijingInitialCallback) {
        owner = caijingInitialCallback;
    }

    @Override
    public void onFinish() {
        owner.owner.refresh();
    }
}
