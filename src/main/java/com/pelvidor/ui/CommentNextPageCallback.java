/*
 * Handles the reply for a further page of comments. On success the items are appended to the
 * shared comments list and the adapter is notified; on failure the page count steps back. Both
 * outcomes end the load-more indicator.
 */
package com.pelvidor.ui;

import java.util.List;

import com.pelvidor.callback.LoadCallback;

class CommentNextPageCallback implements LoadCallback {
    final CommentActivity activity;

    CommentNextPageCallback(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String str) {
        // The page that failed is asked for again on the next load-more.
        activity.page--;
        activity.commentListView.onLoadMoreComplete();
    }

    @Override
    public void onSuccess(List result) {
        activity.comments.addAll(result);
        activity.commentAdapter.notifyDataSetChanged();
        activity.commentListView.onLoadMoreComplete();
    }
}
