/*
 * Back-arrow handler of TagChooserPopup: it asks the popup's ViewPager to scroll one page backward
 * with arrowScroll.
 */
package com.pelvidor.view;

import android.view.View;

class PrevPageClickListener implements View.OnClickListener {

	final TagChooserPopup popup;

	PrevPageClickListener(TagChooserPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.pager.arrowScroll(View.FOCUS_BACKWARD);
	}
}
