package com.pelvidor.fragment;

import com.pelvidor.view.ActionCallback;

/**
 * Load-more hook that forwards onLoadMore to the fragment's loadMore().
 */
class ShehuiInitialLoadMoreListener implements ActionCallback {
    final ShehuiInitialCallback owner;

    ShehuiInitialLoadMoreListener(ShehuiInitialCallback shehuiInitialCallback) {
        owner = shehuiInitialCallback;
    }

    @Override
    public void onLoadMore() {
        owner.owner.loadMore();
    }
}
