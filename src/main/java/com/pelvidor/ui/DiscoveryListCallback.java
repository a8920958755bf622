package com.pelvidor.ui;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.pelvidor.adapter.FavoriteAdapter;
import com.pelvidor.callback.ResultCallback;

class DiscoveryListCallback implements ResultCallback {
    final DiscoveryListActivity activity;

    DiscoveryListCallback(DiscoveryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String str) {
        // An empty first page in place of the failed one, so a pull can try again.
        onSuccess(new ArrayList());
    }

    /**
     * The first load hides the progress bar, installs the list and adapter, and attaches item,
     * refresh and load-more listeners. A failure is taken as an empty first page.
     */
    @Override
    public void onSuccess(List result) {
        activity.progressBar.setVisibility(View.GONE);
        activity.newsList = result;
        activity.newsAdapter = new FavoriteAdapter(activity.context, activity.newsList);
        activity.newsListView.setAdapter(activity.newsAdapter);
        activity.newsListView.setOnItemClickListener(new DiscoveryItemClickListener(this));
        activity.newsListView.setOnRefreshListener(new DiscoveryRefreshCallback(this));
        activity.newsListView.setOnLoadListener(new DiscoveryLoadMoreCallback(this));
    }
}
