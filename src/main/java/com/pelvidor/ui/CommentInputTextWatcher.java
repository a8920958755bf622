/*
 * Watches CommentActivity's comment box. After each edit, it swaps the comment count for the send
 * button when the box holds text.
 */
package com.pelvidor.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class CommentInputTextWatcher implements TextWatcher {
    final CommentActivity activity;

    CommentInputTextWatcher(CommentActivity activity) {
        this.activity = activity;
    }

    /**
     * Required by TextWatcher; only the final text in afterTextChanged matters here, so this and
     * onTextChanged stay empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Typed text needs the send button, which takes the place of the comment count.
        if (s.length() > 0) {
            activity.commentCountView.setVisibility(View.GONE);
            activity.sendButton.setVisibility(View.VISIBLE);
        }
    }
}
