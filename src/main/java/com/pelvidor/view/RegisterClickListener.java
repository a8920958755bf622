/*
 * Click handler of the register button. It shows a progress dialog, copies the three form fields
 * into the RegisterDialog, then picks the UserManager call from the dialog's extras. Without
 * extras it does a plain registration. With extras, the type string selects an account-linked
 * registration that sends the third-party uid, and for type "2" the token as well. Each result
 * listener closes the progress dialog.
 */
package com.pelvidor.view;

import android.app.ProgressDialog;
import android.view.View;

import com.pelvidor.api.UserManager;

class RegisterClickListener implements View.OnClickListener {

	final RegisterDialog registerDialog;

	RegisterClickListener(RegisterDialog registerDialog) {
		this.registerDialog = registerDialog;
	}

	@Override
	public void onClick(View v) {
		ProgressDialog progressDialog = new ProgressDialog(
				registerDialog.context);
		progressDialog.setProgress(0);
		progressDialog.setMessage("正在注册...");
		progressDialog.show();
		// The submitted values are copied onto the dialog at each click, so its fields always hold
		// the most recent attempt.
		registerDialog.username = registerDialog.usernameEdit.getText()
				.toString();
		registerDialog.email = registerDialog.emailEdit.getText().toString();
		registerDialog.password = registerDialog.passwordEdit.getText()
				.toString();
		// A null extras bundle means there is no third-party identity to link, so only the form
		// fields are sent.
		if (registerDialog.extras == null) {
			UserManager.getInstance(registerDialog.context)
					.register(registerDialog.username, registerDialog.email,
							registerDialog.password, new RegisterCallbackAdapter(this, progressDialog));
		} else {

			// Type "1" comes from QqLoginListener and links by uid alone; type "2" comes from
			// SinaLoginListener and also sends the token. Any other type starts no request.
			if (registerDialog.extras.getString("type").equals("1")) {
				UserManager
						.getInstance(registerDialog.context)
						.registerByAccount(registerDialog.username,
								registerDialog.email,
								registerDialog.password,
								registerDialog.extras.getString("type"),
								registerDialog.extras.getString("uid"),
								new RegisterListener(this, progressDialog));
			}
			if (registerDialog.extras.getString("type").equals("2")) {
				UserManager
						.getInstance(registerDialog.context)
						.registerByAccountWithToken(
								registerDialog.username,
								registerDialog.email,
								registerDialog.password,
								registerDialog.extras.getString("type"),
								registerDialog.extras.getString("token"),
								registerDialog.extras.getString("uid"),
								new TokenRegisterListener(this, progressDialog));
			}

		}

	}
}
