package com.pelvidor.view;

import android.view.View;

/**
 * Forward button handler.
 */
class NextPageClickListener implements View.OnClickListener {

	final TagChooserPopup popup;

	NextPageClickListener(TagChooserPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		// Passes 2 to the pager; the back button passes 1.
		popup.pager.arrowScroll(2);
	}
}
