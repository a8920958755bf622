/*
 * Expands the comment input when it is touched: the field stretches up to the send button, the
 * comment count hides and the send button shows. CommentSendCallback swaps the count and the
 * button back after a successful post.
 */
package com.pelvidor.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelvidor.R;
import com.pelvidor.api2.DensityUtil;

class CommentInputTouchListener implements View.OnTouchListener {
    final CommentActivity activity;

    CommentInputTouchListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Expand the input field next to the send button
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.LEFT_OF, R.id.btn_send);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        // Left margin only, because the send button sits to the right.
        params.setMargins(DensityUtil.dp2px(activity.context, 8.0f), 0, 0, 0);
        // Padding is 16dp on the left and 8dp on the other three sides, converted to pixels for
        // the screen density.
        int padding_small = DensityUtil.dp2px(activity.context, 8.0f);
        activity.commentInput.setPadding(DensityUtil.dp2px(activity.context, 16.0f), padding_small, padding_small, padding_small);
        activity.commentInput.setLayoutParams(params);
        activity.commentCountView.setVisibility(View.GONE);
        activity.sendButton.setVisibility(View.VISIBLE);
        // Returning false leaves the event unconsumed, so the field's own touch handling, such as
        // taking focus, still runs.
        return false;
    }
}
