/*
 * Forwards the list's load-more gesture to loadMoreComments on the comment activity, through the
 * first-load callback.
 */
package com.pelvidor.ui;

import com.pelvidor.view.ActionCallback;

class CommentLoadMoreCallback implements ActionCallback {
    final CommentListCallback callback;

    CommentLoadMoreCallback(CommentListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoadMore() {
        callback.activity.loadMoreComments();
    }
}
