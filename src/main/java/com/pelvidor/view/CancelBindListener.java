/*
 * Negative-button handler of the bind form: it keeps the RegisterDialog and does nothing on click,
 * and the platform closes the alert after the button press.
 */
package com.pelvidor.view;

import android.content.DialogInterface;

class CancelBindListener implements DialogInterface.OnClickListener {
	final RegisterDialog dialog;

	CancelBindListener(RegisterDialog registerDialog) {
		this.dialog = registerDialog;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
