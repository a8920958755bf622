/*
 * Forwards the list's pull-to-refresh gesture to refreshComments on the comment activity, through
 * the first-load callback.
 */
package com.pelvidor.ui;

import com.pelvidor.view.ActionListener;

class CommentRefreshCallback implements ActionListener {
    final CommentListCallback callback;

    CommentRefreshCallback(CommentListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRefresh() {
        callback.activity.refreshComments();
    }
}
