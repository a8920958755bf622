package com.pelvidor.fragment;

import com.pelvidor.view.ActionCallback;

/**
 * Load-more hook that forwards onLoadMore to the fragment's loadNextPage().
 */
class TagListLoadMoreListener implements ActionCallback {
    final TagListInitialCallback owner;

    TagListLoadMoreListener(TagListInitialCallback tagListInitialCallback) {
        owner = tagListInitialCallback;
    }

    @Override
    public void onLoadMore() {
        owner.owner.loadNextPage();
    }

}
