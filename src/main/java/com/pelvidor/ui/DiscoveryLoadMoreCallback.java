/*
 * Forwards the list's load-more gesture to loadMoreNews on the discovery activity, through the
 * first-load callback.
 */
package com.pelvidor.ui;

import com.pelvidor.view.ActionCallback;

class DiscoveryLoadMoreCallback implements ActionCallback {
    final DiscoveryListCallback listener;

    DiscoveryLoadMoreCallback(DiscoveryListCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onLoadMore() {
        listener.activity.loadMoreNews();
    }
}
