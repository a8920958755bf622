/*
 * Forwards the list's pull-to-refresh gesture to refreshNews on the discovery activity, through
 * the first-load callback.
 */
package com.pelvidor.ui;

import com.pelvidor.view.ActionListener;

class DiscoveryRefreshCallback implements ActionListener {
    final DiscoveryListCallback listener;

    DiscoveryRefreshCallback(DiscoveryListCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onRefresh() {
        listener.activity.refreshNews();
    }
}
