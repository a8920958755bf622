/*
 * setViewPager puts a TabPageChangeListener on the pager and builds the tabs. notifyDataSetChanged
 * builds a TextView for each page title inside tabsContainer, each with a TabClickListener for its
 * index, then styles them. onDraw paints the underline, the indicator from currentPosition and
 * currentPositionOffset, and the dividers, while scrollToChild moves the row. Color and height
 * setters only repaint; the text, background and expand setters restyle every tab. setViewPager
 * must come before notifyDataSetChanged, which reads the pager's adapter.
 */
package com.pelvidor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs over a ViewPager, one per page title: a tap on a tab moves the pager, the pager's
 * moves scroll the row and slide the indicator, and the selected tab gets its own text style.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	LinearLayout tabsContainer;
	ViewPager pager;
	ViewPager.OnPageChangeListener delegatePageListener;
	/**
	 * currentPosition and currentPositionOffset are the page and the fraction toward the next one
	 * that onDraw places the indicator by; selectedPosition is the tab updateTabStyles highlights.
	 */
	public int currentPosition;
	float currentPositionOffset;
	int selectedPosition;

	private final Paint paint = new Paint();
	private boolean shouldExpand;
	private int indicatorColor = 0xFFFF6600;
	private int underlineColor = 0x1A000000;
	private int dividerColor = 0x1A000000;
	private int indicatorHeight;
	private int underlineHeight;
	private int tabPadding;
	private int textSize;
	private int textColor = 0xFF666666;
	private int selectedTextSize;
	private int selectedTextColor = 0xFFFF6600;
	private int tabBackground;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Stretches tabsContainer to the strip's width when the tabs are narrower, so expanded
		// tabs can share that width.
		setFillViewport(true);
		// A ViewGroup skips onDraw otherwise, and the underline, indicator and dividers would
		// never be painted.
		setWillNotDraw(false);
		// Converts dp to pixels: at density 2.0 the indicator is 6 px, the underline 2 px and the
		// padding 24 px. The casts truncate rather than round.
		float density = getResources().getDisplayMetrics().density;
		indicatorHeight = (int) (3 * density);
		underlineHeight = (int) density;
		tabPadding = (int) (12 * density);
		textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
		// Kept as a plain number because updateTabStyles applies it in sp, whereas textSize is
		// already in pixels.
		selectedTextSize = 16;
		tabsContainer = new LinearLayout(context);
		addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		pager.setOnPageChangeListener(new TabPageChangeListener(this));
		notifyDataSetChanged();
	}

	/**
	 * Builds one tab per page title of the pager's adapter and selects the pager's current page.
	 */
	public void notifyDataSetChanged() {
		// The old tabs are removed first, so calling this again after the adapter changes does not
		// duplicate them.
		tabsContainer.removeAllViews();
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setSingleLine();
			tab.setPadding(tabPadding, 0, tabPadding, 0);
			tab.setOnClickListener(new TabClickListener(this, i));
			tabsContainer.addView(tab);
		}
		selectedPosition = pager.getCurrentItem();
		updateTabStyles();
		getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
	}

	/**
	 * The selected tab's size is in sp, the others' in pixels.
	 */
	void updateTabStyles() {
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			TextView tab = (TextView) tabsContainer.getChildAt(i);
			// A width of 0 with weight 1 splits the row evenly among the tabs; otherwise each tab
			// is as wide as its text plus tabPadding on both sides.
			tab.setLayoutParams(shouldExpand ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
					: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
			// Resource 0, the default, clears any background.
			tab.setBackgroundResource(tabBackground);
			if (i == selectedPosition) {
				tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedTextSize);
				tab.setTextColor(selectedTextColor);
			} else {
				tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
				tab.setTextColor(textColor);
			}
		}
	}

	/**
	 * Scrolls the row so the tab at position, moved by offset pixels, sits one tab width from the
	 * left edge, which keeps the tab before it in sight.
	 */
	void scrollToChild(int position, int offset) {
		// With no tabs, getChildAt would return null.
		if (tabsContainer.getChildCount() == 0) {
			return;
		}
		View tab = tabsContainer.getChildAt(position);
		int scrollX = tab.getLeft() + offset;
		// A tab at left 300 with width 100 and offset 0 scrolls the row to 200. The first tab with
		// no offset scrolls to 0, with nothing subtracted.
		if (position > 0 || offset > 0) {
			scrollX -= tab.getWidth();
		}
		scrollTo(scrollX, 0);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = tabsContainer.getChildCount();
		// Stops when the tabs were rebuilt with fewer pages than currentPosition.
		if (count == 0 || currentPosition >= count) {
			return;
		}
		int height = getHeight();
		View tab = tabsContainer.getChildAt(currentPosition);
		float left = tab.getLeft();
		float right = tab.getRight();
		// Between two pages the indicator lies between their tabs, by the scrolled fraction.
		if (currentPositionOffset > 0f && currentPosition < count - 1) {
			View next = tabsContainer.getChildAt(currentPosition + 1);
			// Tab 1 spans 100 to 200 and tab 2 spans 200 to 320; at offset 0.5 the indicator spans
			// 150 to 260.
			left += currentPositionOffset * (next.getLeft() - left);
			right += currentPositionOffset * (next.getRight() - right);
		}
		paint.setColor(underlineColor);
		// Spans the whole tab row, not just the visible width, so it scrolls along with the tabs.
		canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
		paint.setColor(indicatorColor);
		canvas.drawRect(left, height - indicatorHeight, right, height, paint);
		paint.setColor(dividerColor);
		// One divider at the right edge of every tab but the last, from a quarter to three
		// quarters of the height.
		for (int i = 0; i < count - 1; i++) {
			View child = tabsContainer.getChildAt(i);
			canvas.drawLine(child.getRight(), height / 4, child.getRight(), height * 3 / 4, paint);
		}
	}

	public void setShouldExpand(boolean shouldExpand) {
		this.shouldExpand = shouldExpand;
		updateTabStyles();
	}

	/**
	 * Draw-only values like this one just repaint; no tab is restyled.
	 */
	public void setDividerColor(int dividerColor) {
		this.dividerColor = dividerColor;
		invalidate();
	}

	public void setUnderlineHeight(int underlineHeight) {
		this.underlineHeight = underlineHeight;
		invalidate();
	}

	public void setIndicatorHeight(int indicatorHeight) {
		this.indicatorHeight = indicatorHeight;
		invalidate();
	}

	public void setIndicatorColor(int indicatorColor) {
		this.indicatorColor = indicatorColor;
		invalidate();
	}

	/**
	 * Takes pixels, matching how updateTabStyles applies textSize to unselected tabs.
	 */
	public void setTextSize(int textSize) {
		this.textSize = textSize;
		updateTabStyles();
	}

	/**
	 * Taken in sp, unlike setTextSize.
	 */
	public void setSelectedTextSize(int selectedTextSize) {
		this.selectedTextSize = selectedTextSize;
		updateTabStyles();
	}

	public void setSelectedTextColor(int selectedTextColor) {
		this.selectedTextColor = selectedTextColor;
		updateTabStyles();
	}

	public void setTabBackground(int tabBackground) {
		this.tabBackground = tabBackground;
		updateTabStyles();
	}
}
