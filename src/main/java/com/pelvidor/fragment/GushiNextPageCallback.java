package com.pelvidor.fragment;

import java.util.List;

import com.pelvidor.callback.ResultCallback;

/**
 * Appends the next page to the existing items list in place. The adapter is kept and only
 * notified.
 */
class GushiNextPageCallback implements ResultCallback {
    final GushiNewsFragment owner;

    GushiNextPageCallback(GushiNewsFragment gushiNewsFragment) {
        owner = gushiNewsFragment;
    }

    @Override
    public void onSuccess(List result) {
        owner.items.addAll(result);
        // new items appear, add them in ListView
        owner.adapter.notifyDataSetChanged();
        owner.listView.onLoadMoreComplete();
    }

    @Override
    public void onFailure(String message) {
        // The page that failed is asked for again on the next load-more.
        owner.page--;
        owner.listView.onLoadMoreComplete();
    }
}
