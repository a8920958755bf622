package com.pelvidor.fragment;

import java.util.List;

import com.pelvidor.callback.ResultCallback;

/**
 * Appends the next page into the same items list and notifies the existing adapter.
 */
class TagListNextPageCallback implements ResultCallback {
    final TagListFragment owner;

    TagListNextPageCallback(TagListFragment tagListFragment) {
        owner = tagListFragment;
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
