/*
 * Posts the typed comment for the activity's news item. When no user id is stored, it opens the
 * dialog from showDialog instead and posts nothing.
 */
package com.pelvidor.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.pelvidor.api.NewsApi;

class CommentSendClickListener implements View.OnClickListener {
    final CommentActivity activity;

    CommentSendClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.userInfoStore.getUid() == null) {
            activity.showDialog();
            return;
        }
        ProgressDialog dialog = new ProgressDialog(activity.context);
        dialog.setProgress(0);
        dialog.setMessage("正在发表评论...");
        dialog.show();
        // The input text is sent as it stands. CommentSendCallback receives the progress dialog so
        // it can dismiss the dialog on either outcome.
        NewsApi.getInstance(activity.context).postComment(activity.userInfoStore.getUid(), activity.newsId, activity.commentInput.getText().toString(), new CommentSendCallback(this, dialog));
    }
}
