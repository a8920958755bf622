package com.pelvidor.fragment;

import com.pelvidor.view.ActionListener;

/**
 * Pull-to-refresh hook that forwards onRefresh to the fragment's refresh().
 */
class TagListRefreshListener implements ActionListener {
    final TagListInitialCallback owner;

    TagListRefreshListener(TagListInitialCallback tagListInitialCallback) {
        owner = tagListInitialCallback;
    }

    @Override
    public void onRefresh() {
        owner.owner.refresh();
    }

}
