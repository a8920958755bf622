/*
 * Handles a refreshed first page of discovery news. On success it resets page to 1 and swaps in a
 * new list and adapter. Either outcome ends the refresh indicator, and a failure keeps the old
 * rows.
 */
package com.pelvidor.ui;

import java.util.List;

import com.pelvidor.adapter.FavoriteAdapter;
import com.pelvidor.callback.ResultCallback;

class DiscoveryRefreshDataCallback implements ResultCallback {
    final DiscoveryListActivity activity;

    DiscoveryRefreshDataCallback(DiscoveryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String str) {
        activity.newsListView.onRefreshComplete();
    }

    @Override
    public void onSuccess(List result) {
        activity.page = 1;
        activity.newsList = result;
        activity.newsAdapter = new FavoriteAdapter(activity.context, activity.newsList);
        activity.newsListView.setAdapter(activity.newsAdapter);
        activity.newsListView.onRefreshComplete();
    }
}
