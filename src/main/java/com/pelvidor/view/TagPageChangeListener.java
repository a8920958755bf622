/*
 * Page-change listener for TagChooserPopup. On each selection it records currentPage, hides the
 * back arrow on page 0 and shows it on other pages, and moves the focused dot.
 */
package com.pelvidor.view;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.pelvidor.R;

class TagPageChangeListener implements ViewPager.OnPageChangeListener {

	final TagChooserPopup popup;
	/**
	 * The position whose dot is currently focused. It starts at 0 to match the pager's first page.
	 */
	private int prePosition;

	TagPageChangeListener(TagChooserPopup popup) {
		this.popup = popup;
		prePosition = 0;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		
		popup.currentPage = position;
		if (position == 0) {
			popup.backBtn.setVisibility(View.GONE);
		} else {
			popup.backBtn.setVisibility(View.VISIBLE);
		}
		((View) popup.dots.get(prePosition))
				.setBackgroundResource(R.drawable.dot_normal);
		((View) popup.dots.get(position))
				.setBackgroundResource(R.drawable.dot_focused);
		// For example, moving from page 0 to page 1 resets dot 0 to normal, focuses dot 1, and
		// then remembers 1 for the next change.
		prePosition = position;
	}
}
