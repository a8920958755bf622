package com.pelvidor.fragment;

import com.pelvidor.view.ActionListener;

/**
 * Pull-to-refresh hook that forwards onFinish to the fragment's refresh().
 */
class TagListRefreshListener implements ActionListener {
    final TagListInitialCallback owner;

    TagListRefreshListener(TagListInitialCallback tagListInitialCallback) {
        owner = tagListInitialCallback;
    }

    @Override
    public void onFinish() {
        owner.owner.refresh();
    }

}
