/*
 * Handles a further page of discovery news. On success the items are appended to the shared
 * newsList and the adapter is notified; on failure page steps back by one. Both outcomes end the
 * load-more indicator.
 */
package com.pelvidor.ui;

import java.util.List;

import com.pelvidor.callback.ResultCallback;

class DiscoveryMoreDataCallback implements ResultCallback {
    final DiscoveryListActivity activity;

    DiscoveryMoreDataCallback(DiscoveryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String str) {
        // The page that failed is asked for again on the next load-more.
        activity.page--;
        activity.newsListView.onLoadMoreComplete();
    }

    @Override
    public void onSuccess(List result) {
        activity.newsList.addAll(result);
        activity.newsAdapter.notifyDataSetChanged();
        activity.newsListView.onLoadMoreComplete();
    }
}
