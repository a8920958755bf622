/*
 * Handles the bind choice in the first-time third-party login prompt. It closes the prompt, then
 * opens the originating RegisterDialog's bind form with the third-party uid and platform type.
 */
package com.pelvidor.view;

import android.content.DialogInterface;

class BindChoiceListener implements DialogInterface.OnClickListener {

	final ThirdPartyLoginCallback parent;
	BindChoiceListener(ThirdPartyLoginCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		parent.parent.dialog.showBindDialog(parent.uid, parent.parent.type);
	}
}
