package com.pelvidor.ui;

import com.pelvidor.callback.TextActionListener;

class CommentDialogCallback implements TextActionListener {
    final CommentActivity activity;

    CommentDialogCallback(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String str) {
        // A login only dismisses the activity's dialog; a failure does nothing.
        activity.dialog.dismiss();
    }

    @Override
    public void onFailure(String str) {
    }
}
