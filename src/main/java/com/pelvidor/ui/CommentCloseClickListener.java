/*
 * Ends the comment activity when its close view is clicked, without setting a result.
 */
package com.pelvidor.ui;

import android.view.View;

class CommentCloseClickListener implements View.OnClickListener {
    final CommentActivity activity;

    CommentCloseClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
