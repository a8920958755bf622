package com.pelvidor.fragment;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.pelvidor.adapter.NewsListAdapter;
import com.pelvidor.callback.ResultCallback;

/**
 * Handles the first load. It hides the spinner, sets up the adapter, and only then attaches the
 * click, refresh and load-more listeners.
 */
class ShehuiInitialCallback implements ResultCallback {
    final ShehuiNewsFragment owner;

    ShehuiInitialCallback(ShehuiNewsFragment shehuiNewsFragment) {
        owner = shehuiNewsFragment;
    }

    @Override
    public void onSuccess(List result) {
        owner.progressBar.setVisibility(View.GONE);
        owner.items = result;
        owner.adapter = new NewsListAdapter(owner.getActivity(),
                owner.items);
        owner.listView.setAdapter(owner.adapter);
        // These listeners are attached only after the first page, or its failure.
        owner.listView.setOnItemClickListener(new ShehuiInitialItemClickListener(this));
        owner.listView.setOnRefreshListener(new ShehuiInitialRefreshListener(this));
        owner.listView.setOnLoadListener(new ShehuiInitialLoadMoreListener(this));
    }

    @Override
    public void onFailure(String message) {
        // An empty first page in place of the failed one: the spinner goes and the listeners
        // come, so a pull can try again.
        onSuccess(new ArrayList());
    }
}
