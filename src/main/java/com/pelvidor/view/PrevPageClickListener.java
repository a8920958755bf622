package com.pelvidor.view;

import android.view.View;

/**
 * Back button handler.
 */
class PrevPageClickListener implements View.OnClickListener {

	final TagChooserPopup popup;

	PrevPageClickListener(TagChooserPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		// Passes 1 to the pager; the forward button passes 2.
		popup.pager.arrowScroll(1);
	}
}
