/*
 * Click handler that closes the BindDialog it was built with, whichever view was clicked.
 */
package com.pelvidor.view;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final BindDialog dialog;

	DismissClickListener(BindDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
