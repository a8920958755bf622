package com.pelvidor.fragment;

import com.pelvidor.view.ActionCallback;

/**
 * Load-more hook that forwards onAction to the fragment's loadMore().
 */
class GuanchaLoadMoreListener implements ActionCallback {
    final GuanchaInitialCallback owner;

    GuanchaLoadMoreListener(GuanchaInitialCallback guanchaInitialCallback) {
        owner = guanchaInitialCallback;
    }

    @Override
    public void onAction() {
        owner.owner.loadMore();
    }
}
