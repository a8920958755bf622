package com.pelvidor.fragment;

import com.pelvidor.view.ActionCallback;

/**
 * Load-more hook that forwards onLoadMore to the fragment's loadMore().
 */
class CaijingLoadMoreListener implements ActionCallback {
    final CaijingInitialCallback owner;

    CaijingLoadMoreListener(CaijingInitialCallback caijingInitialCallback) {
        owner = caijingInitialCallback;
    }

    @Override
    public void onLoadMore() {
        owner.owner.loadMore();
    }
}
