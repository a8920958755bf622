package com.pelvidor.fragment;

import com.pelvidor.view.ActionCallback;

/**
 * Load-more hook that forwards onAction to the fragment's loadNextPage().
 */
class TagListLoadMoreListener implements ActionCallback {
    final TagListInitialCallback owner;

    TagListLoadMoreListener(TagListInitialCallback tagListInitialCallback) {
        owner = tagListInitialCallback;
    }

    @Override
    public void onAction() {
        owner.owner.loadNextPage();
    }

}
