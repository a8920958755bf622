/*
 * Handles a further page of search results. On success the items are appended to the shared
 * results list and the adapter is notified; on failure page steps back by one. Both outcomes end
 * the load-more indicator.
 */
package com.pelvidor.ui;

import java.util.List;

import com.pelvidor.callback.ResultCallback;

class SearchMoreResultCallback implements ResultCallback {
    final SearchActivity activity;

    SearchMoreResultCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String str) {
        // The page that failed is asked for again on the next load-more.
        activity.page--;
        activity.resultList.onLoadMoreComplete();
    }

    @Override
    public void onSuccess(List result) {
        activity.results.addAll(result);
        activity.resultAdapter.notifyDataSetChanged();
        activity.resultList.onLoadMoreComplete();
    }
}
