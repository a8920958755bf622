/*
 * Blocks touches on the view it is attached to, because returning true consumes the event before
 * the view can handle it.
 */
package com.pelvidor.ui;

import android.view.MotionEvent;
import android.view.View;

class NewsTouchBlocker implements View.OnTouchListener {
    final NewsContent content;

    NewsTouchBlocker(NewsContent content) {
        this.content = content;
    }

    // Consumes every touch event
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
