/*
 * Receives the outcome of posting a comment from the news page. NewsSendClickListener starts the
 * post and passes its progress dialog in. Both outcomes close the dialog and toast the message. A
 * success also clears the field and restores the collapsed bar, with the count, like box and share
 * button visible; it hides the keyboard only in the case checked below.
 */
package com.pelvidor.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.pelvidor.R;
import com.pelvidor.api2.DensityUtil;
import com.pelvidor.callback.TextEventListener;

class NewsSendCallback implements TextEventListener {
    final NewsSendClickListener sender;
    final ProgressDialog dialog;

    NewsSendCallback(NewsSendClickListener sender, ProgressDialog dialog) {
        this.sender = sender;
        this.dialog = dialog;
    }

    @Override
    public void onResult(String str) {
        dialog.dismiss();
        sender.content.showToast(str);
        InputMethodManager inputManager = (InputMethodManager) sender.content.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, so it is called only when the window's soft
        // input mode is unspecified.
        if (sender.content.getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED) {
            inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        sender.content.commentEdit.setText("");
        // Restore the input field to its collapsed layout next to the like box
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.LEFT_OF, R.id.chk_like);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        // Unlike the comment screen, the field gets an 8dp margin on both sides, which leaves a
        // gap before the like box on its right.
        params.setMargins(DensityUtil.dp2px(sender.content.context, 8.0f), 0, DensityUtil.dp2px(sender.content.context, 8.0f), 0);
        int padding_small = DensityUtil.dp2px(sender.content.context, 8.0f);
        sender.content.commentEdit.setPadding(DensityUtil.dp2px(sender.content.context, 16.0f), padding_small, padding_small, padding_small);
        sender.content.commentEdit.setLayoutParams(params);
        // The count, like box and share button come back and send hides, which returns the bar to
        // its resting layout.
        sender.content.commentCountView.setVisibility(View.VISIBLE);
        sender.content.likeCheckBox.setVisibility(View.VISIBLE);
        sender.content.shareButton.setVisibility(View.VISIBLE);
        sender.content.sendButton.setVisibility(View.GONE);
    }

    @Override
    public void onError(String str) {
        // On failure the typed text and the expanded bar stay as they were, ready for another
        // send.
        dialog.dismiss();
        sender.content.showToast(str);
    }
}
