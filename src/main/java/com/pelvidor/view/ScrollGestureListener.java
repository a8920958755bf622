/*
 * Gesture listener that reports a scroll as handled only when it is more vertical than horizontal.
 */
package com.pelvidor.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

	 final WebScrollView scrollView;

	ScrollGestureListener(WebScrollView scrollView) {
		this.scrollView = scrollView;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// For example, distanceX 3 and distanceY 10 give true, while equal distances give false.
		if (Math.abs(distanceY) > Math.abs(distanceX))
			return true;
		return false;
	}
}
