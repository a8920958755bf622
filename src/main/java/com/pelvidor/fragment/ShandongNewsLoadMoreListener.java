/*
 * Forwards the list view's load-more event to the fragment held by ShandongNewsLoadCallback, which
 * does the paging.
 */
package com.pelvidor.fragment;

import com.pelvidor.view.ActionCallback;

/**
 * Load-more hook that forwards onLoadMore to the fragment's loadMore().
 */
class ShandongNewsLoadMoreListener implements ActionCallback {
    final ShandongNewsLoadCallback owner;

    ShandongNewsLoadMoreListener(ShandongNewsLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {
        owner.fragment.loadMore();
    }
}
