package com.pelvidor.fragment;

import java.util.List;

import com.pelvidor.adapter.NewsListAdapter;
import com.pelvidor.callback.ResultCallback;

/**
 * Handles a refreshed first page by replacing the items and building a new adapter, not by
 * appending.
 */
class CaijingFirstPageCallback implements ResultCallback {
    final CaijingNewsFragment owner;

    CaijingFirstPageCallback(CaijingNewsFragment caijingNewsFragment) {
        owner = caijingNewsFragment;
    }

    @Override
    public void onSuccess(List result) {
        owner.page = 1;
        owner.items = result;
        // new items appear, add them in ListView
        owner.adapter = new NewsListAdapter(owner.getActivity(),
                owner.items);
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
