package com.pelvidor.fragment;

import com.pelvidor.view.ActionListener;

/**
 * Pull-to-refresh hook that forwards onRefresh to the fragment's refresh().
 */
class XiaofeiRefreshListener implements ActionListener {
    final XiaofeiInitialCallback owner;

    XiaofeiRefreshListener(XiaofeiInitialCallback xiaofeiInitialCallback) {
        owner = xiaofeiInitialCallback;
    }

    @Override
    public void onRefresh() {
        owner.owner.refresh();
    }
}
