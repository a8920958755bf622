package com.pelvidor.fragment;

import com.pelvidor.view.ActionListener;

/**
 * Pull-to-refresh hook that forwards onFinish to the fragment's refresh().
 */
class ShehuiRefreshListener implements ActionListener {
    final ShandongNewsLoadCallback owner;

    ShehuiRefreshListener(ShandongNewsLoadCallback shandongFrag) {
        owner = shandongFrag;
    }

    @Override
    public void onFinish() {
        owner.fragment.refresh();
    }
}
