package com.pelvidor.fragment;

import com.pelvidor.view.ActionListener;

/**
 * Pull-to-refresh hook that forwards onFinish to the fragment's refresh().
 */
class XiaofeiRefreshListener implements ActionListener {
    final XiaofeiInitialCallback owner;

    XiaofeiRefreshListener(XiaofeiInitialCallback xiaofeiInitialCallback) {
        owner = xiaofeiInitialCallback;
    }

    @Override
    public void onFinish() {
        owner.owner.refresh();
    }
}
