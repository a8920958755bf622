/*
 * Click handler for a bind dialog's button. It sends the typed username and password, with the
 * dialog's type and uid, to UserManager.bindAccount, and BindResultCallback handles the outcome.
 */
package com.pelvidor.view;

import android.view.View;

import com.pelvidor.api.UserManager;

class BindButtonListener implements View.OnClickListener {
	final BindDialog dialog;

	BindButtonListener(BindDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		UserManager.getInstance(dialog.context).bindAccount(
				dialog.usernameEdit.getText().toString(), dialog.passwordEdit.getText().toString(),
				dialog.type, dialog.uid, new BindResultCallback(this));
	}

}
