package com.pelvidor.ui;

import java.util.ArrayList;
import java.util.List;

import com.pelvidor.adapter.CommentAdapter;
import com.pelvidor.callback.LoadCallback;

class CommentListCallback implements LoadCallback {
    final CommentActivity activity;

    CommentListCallback(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String str) {
        // An empty first page in place of the failed one, so a pull can try again.
        onSuccess(new ArrayList());
    }

    /**
     * First load stores the comments, builds the adapter, and attaches refresh and load-more
     * listeners. A failure is taken as an empty first page.
     */
    @Override
    public void onSuccess(List result) {
        activity.comments = result;
        activity.commentAdapter = new CommentAdapter(activity.context, result);
        activity.commentListView.setAdapter(activity.commentAdapter);
        activity.commentListView.setOnRefreshListener(new CommentRefreshCallback(this));
        activity.commentListView.setOnLoadListener(new CommentLoadMoreCallback(this));
    }
}
