/*
 * Forward-arrow handler of TagChooserPopup: it asks the popup's ViewPager to scroll one page
 * forward with arrowScroll.
 */
package com.pelvidor.view;

import android.view.View;

class NextPageClickListener implements View.OnClickListener {

	final TagChooserPopup popup;

	NextPageClickListener(TagChooserPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.pager.arrowScroll(View.FOCUS_FORWARD);
	}
}
