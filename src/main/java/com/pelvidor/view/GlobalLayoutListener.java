/*
 * One-shot layout listener for PagerSlidingTabStrip: after a layout pass it copies the pager's
 * current item into currentPosition and scrolls the tab row to it.
 */
package com.pelvidor.view;

import android.view.ViewTreeObserver;

class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PagerSlidingTabStrip owner;
    GlobalLayoutListener(PagerSlidingTabStrip owner) {
        this.owner = owner;
    }
    @SuppressWarnings("deprecation")
    @Override
    public void onGlobalLayout() {
        // Removed first so later layout passes don't scroll the strip again.
        owner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        owner.currentPosition = owner.pager.getCurrentItem();
        owner.scrollToChild(owner.currentPosition, 0);
    }
}
