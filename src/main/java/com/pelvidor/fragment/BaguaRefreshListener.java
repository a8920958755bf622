package com.pelvidor.fragment;

import com.pelvidor.view.ActionListener;

/**
 * Pull-to-refresh hook that forwards onFinish to the fragment's refresh().
 */
class BaguaRefreshListener implements ActionListener {
    final BaguaInitialCallback owner;

    BaguaRefreshListener(BaguaInitialCallback baguaInitialCallback) {
        owner = baguaInitialCallback;
    }

    @Override
    public void onFinish() {
        owner.owner.refresh();
    }
}
