package com.pelvidor.fragment;

import java.util.List;

import com.pelvidor.adapter.FavoriteAdapter;
import com.pelvidor.callback.ResultCallback;

/**
 * Handles a refresh result by swapping in a new FavoriteAdapter over the new items instead of
 * appending.
 */
class TagListFirstPageCallback implements ResultCallback {
    final TagListFragment owner;

    TagListFirstPageCallback(TagListFragment tagListFragment) {
        owner = tagListFragment;
    }

    @Override
    public void onSuccess(List result) {
        owner.page = 1;
        owner.items = result;
        // new items appear, add them in ListView
        owner.adapter = new FavoriteAdapter(owner.getActivity(), owner.items);
        owner.listView.setAdapter(owner.adapter);
        owner.listView.onRefreshComplete();
    }

    /**
     * A failure stops the refresh header, and the items already shown stay.
     */
    @Override
    public void onFailure(String message) {
        owner.listView.onRefreshComplete();
    }

}
