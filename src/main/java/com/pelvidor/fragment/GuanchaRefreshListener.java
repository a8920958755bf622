package com.pelvidor.fragment;

import com.pelvidor.view.ActionListener;

/**
 * Pull-to-refresh hook that forwards onRefresh to the fragment's refresh().
 */
class GuanchaRefreshListener implements ActionListener {
    final GuanchaInitialCallback owner;

    GuanchaRefreshListener(GuanchaInitialCallback guanchaInitialCallback) {
        owner = guanchaInitialCallback;
    }

    @Override
    public void onRefresh() {
        owner.owner.refresh();
    }
}
