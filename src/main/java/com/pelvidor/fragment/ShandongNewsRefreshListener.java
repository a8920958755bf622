/*
 * Forwards the pull-to-refresh event to the fragment held by ShandongNewsLoadCallback, which
 * reloads its list.
 */
package com.pelvidor.fragment;

import com.pelvidor.view.ActionListener;

/**
 * Pull-to-refresh hook that forwards onRefresh to the fragment's refresh().
 */
class ShandongNewsRefreshListener implements ActionListener {
    final ShandongNewsLoadCallback owner;

    ShandongNewsRefreshListener(ShandongNewsLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.fragment.refresh();
    }
}
