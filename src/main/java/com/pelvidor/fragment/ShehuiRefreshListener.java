package com.pelvidor.fragment;

import com.pelvidor.view.ActionListener;

/**
 * Pull-to-refresh hook that forwards onRefresh to the fragment's refresh().
 */
class ShehuiRefreshListener implements ActionListener {
    final ShandongNewsLoadCallback owner;

    ShehuiRefreshListener(ShandongNewsLoadCallback shandongFrag) {
        owner = shandongFrag;
    }

    @Override
    public void onRefresh() {
        owner.fragment.refresh();
    }
}
