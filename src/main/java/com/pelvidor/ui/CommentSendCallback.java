/*
 * Receives the outcome of posting a comment. CommentSendClickListener starts the post and passes
 * its progress dialog in. Both outcomes close the dialog and toast the returned message. Only a
 * success also toggles the keyboard, clears the input and returns the bar to its resting state.
 */
package com.pelvidor.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.pelvidor.R;
import com.pelvidor.api2.DensityUtil;
import com.pelvidor.callback.TextEventListener;

class CommentSendCallback implements TextEventListener {
    final CommentSendClickListener sender;
    final ProgressDialog dialog;

    CommentSendCallback(CommentSendClickListener sender, ProgressDialog dialog) {
        this.sender = sender;
        this.dialog = dialog;
    }

    @Override
    public void onResult(String str) {
        dialog.dismiss();
        sender.activity.showToast(str);
        ((InputMethodManager) sender.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        sender.activity.commentInput.setText("");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.LEFT_OF, R.id.btn_send);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMargins(DensityUtil.dp2px(sender.activity.context, 8.0f), 0, 0, 0);
        int padding_small = DensityUtil.dp2px(sender.activity.context, 8.0f);
        sender.activity.commentInput.setPadding(DensityUtil.dp2px(sender.activity.context, 16.0f), padding_small, padding_small, padding_small);
        sender.activity.commentInput.setLayoutParams(params);
        // Shows the comment count and hides the send button again, the reverse of what
        // CommentInputTouchListener does on touch.
        sender.activity.commentCountView.setVisibility(View.VISIBLE);
        sender.activity.sendButton.setVisibility(View.GONE);
    }

    @Override
    public void onError(String str) {
        // A failed post keeps the typed text and the expanded layout, so the user can send again.
        dialog.dismiss();
        sender.activity.showToast(str);
    }
}
