package com.pelvidor.fragment;

import com.pelvidor.view.ActionCallback;

/**
 * Load-more hook that forwards onLoadMore to the fragment's loadMore().
 */
class BaguaLoadMoreListener implements ActionCallback {
    final BaguaInitialCallback owner;

    BaguaLoadMoreListener(BaguaInitialCallback baguaInitialCallback) {
        owner = baguaInitialCallback;
    }

    @Override
    public void onLoadMore() {
        owner.owner.loadMore();
    }
}
