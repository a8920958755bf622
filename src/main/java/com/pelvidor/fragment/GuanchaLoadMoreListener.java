package com.pelvidor.fragment;

import com.pelvidor.view.ActionCallback;

/**
 * Load-more hook that forwards onLoadMore to the fragment's loadMore().
 */
class GuanchaLoadMoreListener implements ActionCallback {
    final GuanchaInitialCallback owner;

    GuanchaLoadMoreListener(GuanchaInitialCallback guanchaInitialCallback) {
        owner = guanchaInitialCallback;
    }

    @Override
    public void onLoadMore() {
        owner.owner.loadMore();
    }
}
