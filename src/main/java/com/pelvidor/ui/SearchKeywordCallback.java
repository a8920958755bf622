/*
 * Handles the first results page for a keyword search. It stores the results, builds their adapter
 * and attaches row-click and load-more listeners. Those listeners reach the activity back through
 * this object.
 */
package com.pelvidor.ui;

import java.util.List;

import com.pelvidor.adapter.FavoriteAdapter;
import com.pelvidor.callback.ResultCallback;

class SearchKeywordCallback implements ResultCallback {
    final SearchKeywordClickListener listener;

    SearchKeywordCallback(SearchKeywordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(String str) {
    }

    @Override
    public void onSuccess(List result) {
        listener.activity.results = result;
        listener.activity.resultAdapter = new FavoriteAdapter(listener.activity.activity, listener.activity.results);
        listener.activity.resultList.setAdapter(listener.activity.resultAdapter);
        listener.activity.resultList.setOnItemClickListener(new SearchResultItemClickListener(this));
        listener.activity.resultList.setOnLoadListener(new SearchResultLoadMoreCallback(this));
    }
}
