/*
 * Handles the register choice in the first-time third-party login prompt. It closes the prompt and
 * opens a new RegisterDialog that carries the third-party identity.
 */
package com.pelvidor.view;

import android.content.DialogInterface;
import android.os.Bundle;

class RegisterChoiceListener implements DialogInterface.OnClickListener {

	final ThirdPartyLoginCallback parent;
	RegisterChoiceListener(ThirdPartyLoginCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// RegisterClickListener reads the keys uid, type and token to choose the account-linked
		// registration call.
		Bundle b = new Bundle();
		b.putString("uid", parent.uid);
		b.putString("type", parent.parent.type);
		// The token is the access_key entry of the authorization result bundle.
		b.putString("token", parent.userInfo.getString("access_key"));
		// The new dialog gets the original dialog's loginCallback as its callback, so a successful
		// registration also runs DialogLoginCallback.
		parent.parent.dialog.registerDialog = new RegisterDialog(parent.parent.dialog.context, parent.parent.dialog.loginCallback, b);
		parent.parent.dialog.registerDialog.show();					

	}
}
