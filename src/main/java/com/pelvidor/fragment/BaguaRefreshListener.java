package com.pelvidor.fragment;

import com.pelvidor.view.ActionListener;

/**
 * Pull-to-refresh hook that forwards onRefresh to the fragment's refresh().
 */
class BaguaRefreshListener implements ActionListener {
    final BaguaInitialCallback owner;

    BaguaRefreshListener(BaguaInitialCallback baguaInitialCallback) {
        owner = baguaInitialCallback;
    }

    @Override
    public void onRefresh() {
        owner.owner.refresh();
    }
}
