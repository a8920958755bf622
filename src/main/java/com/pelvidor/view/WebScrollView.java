/*
 * Lets the ScrollView take a gesture from its children only when its own rule and the gesture
 * detector, fed by ScrollGestureListener, both agree.
 */
package com.pelvidor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView around the article page that takes over only the mostly vertical scrolls, so the
 * page keeps its taps and sideways moves.
 */
public class WebScrollView extends ScrollView {

	private final GestureDetector gestureDetector;

	public WebScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new ScrollGestureListener(this));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The detector sees every event, so it knows where a scroll started.
		boolean vertical = gestureDetector.onTouchEvent(ev);
		// The detector's answer alone never intercepts, and ScrollView's own decision is overruled
		// whenever the detector returns false.
		return super.onInterceptTouchEvent(ev) && vertical;
	}
}
