/*
 * Click handler on the register form's login text. It replaces the RegisterDialog with a new
 * LoginDialog that reports to the register dialog's loginCallback.
 */
package com.pelvidor.view;

import android.view.View;

class OpenLoginListener implements View.OnClickListener {
	
	final RegisterDialog registerDialog;

	OpenLoginListener(RegisterDialog registerDialog) {
		this.registerDialog = registerDialog;
	}

	@Override
	public void onClick(View view) {
		// The login dialog is stored on the RegisterDialog so that DialogLoginCallback can close
		// it after a successful login.
		registerDialog.loginDialog = new LoginDialog(registerDialog.context, registerDialog.loginCallback);
		registerDialog.loginDialog.show();
		registerDialog.dismiss();
	}

}
