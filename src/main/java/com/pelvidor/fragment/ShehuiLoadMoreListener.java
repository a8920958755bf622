package com.pelvidor.fragment;

import com.pelvidor.view.ActionCallback;

/**
 * Load-more hook that forwards onLoadMore to the fragment's loadMore().
 */
class ShehuiLoadMoreListener implements ActionCallback {
    final ShandongNewsLoadCallback owner;

    ShehuiLoadMoreListener(ShandongNewsLoadCallback shandongFrag) {
        owner = shandongFrag;
    }

    @Override
    public void onLoadMore() {
        owner.fragment.loadMore();
    }
}
