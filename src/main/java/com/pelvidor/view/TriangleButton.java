/*
 * Draws a button with a transparent background and white text over a filled triangle that covers
 * the top-right half of its bounds.
 */
package com.pelvidor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Corner button of a tile: a filled triangle in the top-right corner under its text.
 */
public class TriangleButton extends Button {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path triangle = new Path();

	public TriangleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.TRANSPARENT);
		setTextColor(Color.WHITE);
		paint.setColor(0xE0D32F2F);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The path is rebuilt on every draw from the current size, so it follows resizes; it is
		// drawn before super.onDraw so the text lands on top.
		triangle.reset();
		triangle.moveTo(0, 0);
		triangle.lineTo(getWidth(), 0);
		triangle.lineTo(getWidth(), getHeight());
		triangle.close();
		canvas.drawPath(triangle, paint);
		super.onDraw(canvas);
	}
}
