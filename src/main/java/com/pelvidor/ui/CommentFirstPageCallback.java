/*
 * Handles the reply to a comment refresh. On success it resets page to 1 and replaces the comments
 * and the adapter with the new list. Either outcome ends the list's refresh indicator, and a
 * failure keeps the old rows.
 */
package com.pelvidor.ui;

import java.util.List;

import com.pelvidor.adapter.CommentAdapter;
import com.pelvidor.callback.LoadCallback;

class CommentFirstPageCallback implements LoadCallback {
    final CommentActivity activity;

    CommentFirstPageCallback(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String str) {
        activity.commentListView.onRefreshComplete();
    }

    @Override
    public void onSuccess(List result) {
        activity.page = 1;
        activity.comments = result;
        activity.commentAdapter = new CommentAdapter(activity.context, result);
        activity.commentListView.setAdapter(activity.commentAdapter);
        activity.commentListView.onRefreshComplete();
    }
}
