package com.pelvidor.fragment;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.pelvidor.adapter.FavoriteAdapter;
import com.pelvidor.callback.ResultCallback;

/**
 * Handles the first load of a tag page. It hides the spinner, shows the items through a
 * FavoriteAdapter, then attaches the click, refresh and load-more listeners.
 */
class TagListInitialCallback implements ResultCallback {
    final TagListFragment owner;

    TagListInitialCallback(TagListFragment tagListFragment) {
        owner = tagListFragment;
    }

    @Override
    public void onSuccess(List result) {
        owner.progressBar.setVisibility(View.GONE);
        owner.items = result;
        owner.adapter = new FavoriteAdapter(owner.getActivity(), owner.items);
        owner.listView.setAdapter(owner.adapter);
        // These listeners exist only after this first page, or its failure.
        owner.listView.setOnItemClickListener(new TagListItemClickListener(this));
        owner.listView.setOnRefreshListener(new TagListRefreshListener(this));
        owner.listView.setOnLoadListener(new TagListLoadMoreListener(this));
    }

    @Override
    public void onFailure(String message) {
        // An empty first page in place of the failed one: the spinner goes and the listeners
        // come, so a pull can try again.
        onSuccess(new ArrayList());
    }
}
