package com.pelvidor.fragment;

import com.pelvidor.view.ActionCallback;

/**
 * Load-more hook that forwards onAction to the fragment's loadMore().
 */
class BaguaLoadMoreListener implements ActionCallback {
    final BaguaInitialCallback owner;

    BaguaLoadMoreListener(BaguaInitialCallback baguaInitialCallback) {
        owner = baguaInitialCallback;
    }

    @Override
    public void onAction() {
        owner.owner.loadMore();
    }
}
