package com.pelvidor.fragment;

import com.pelvidor.view.ActionCallback;

/**
 * Load-more hook that forwards onLoadMore to the fragment's loadNextPage().
 */
class XiaofeiLoadMoreListener implements ActionCallback {
    final XiaofeiInitialCallback owner;

    XiaofeiLoadMoreListener(XiaofeiInitialCallback xiaofeiInitialCallback) {
        owner = xiaofeiInitialCallback;
    }

    @Override
    public void onLoadMore() {
        owner.owner.loadNextPage();
    }
}
