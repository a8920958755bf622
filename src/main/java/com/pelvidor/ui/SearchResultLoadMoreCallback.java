/*
 * Forwards the result list's load-more gesture to loadNextPage on the search activity, through the
 * keyword callback and its listener.
 */
package com.pelvidor.ui;

import com.pelvidor.view.ActionCallback;

class SearchResultLoadMoreCallback implements ActionCallback {
    final SearchKeywordCallback callback;

    SearchResultLoadMoreCallback(SearchKeywordCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoadMore() {
        callback.listener.activity.loadNextPage();
    }
}
