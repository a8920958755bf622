/*
 * Posts the news page's typed comment under the session's user id and shows a progress dialog
 * until NewsSendCallback answers. When no uid is stored, it shows the login dialog and posts
 * nothing.
 */
package com.pelvidor.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.pelvidor.api.NewsApi;

class NewsSendClickListener implements View.OnClickListener {
    final NewsContent content;

    NewsSendClickListener(NewsContent content) {
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        if (content.session.getUid() == null) {
            content.showLoginDialog();
        } else {
            ProgressDialog dialog = new ProgressDialog(content.context);
            dialog.setProgress(0);
            dialog.setMessage("正在发表评论...");
            dialog.show();
            // The callback receives the dialog so that either outcome can dismiss it.
            NewsApi.getInstance(content.context).postComment(content.session.getUid(), content.newsId, content.commentEdit.getText().toString(), new NewsSendCallback(this, dialog));
        }
    }
}
