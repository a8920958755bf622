/*
 * Positive-button handler of the bind form built by RegisterDialog.showBindDialog. It submits the
 * form's username and password, together with the third-party type and uid, to
 * UserManager.bindAccount, and BindCallback reports the result.
 */
package com.pelvidor.view;

import android.content.DialogInterface;
import android.widget.EditText;

import com.pelvidor.api.UserManager;

class BindClickListener implements DialogInterface.OnClickListener {
	final RegisterDialog dialog;
	final EditText usernameEdit;
	final EditText passwordEdit;
	final String type;
	final String uid;

	BindClickListener(RegisterDialog dialog, EditText usernameEdit,
			EditText passwordEdit, String type, String uid) {
		this.dialog = dialog;
		this.usernameEdit = usernameEdit;
		this.passwordEdit = passwordEdit;
		this.type = type;
		this.uid = uid;
	}

	/**
	 * The EditTexts are the bind form's own fields, kept from construction, so their text is read
	 * when the button is pressed rather than when the form was built.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		UserManager.getInstance(this.dialog.context).bindAccount(
				usernameEdit.getText().toString(),
				passwordEdit.getText().toString(), type, uid,
				new BindCallback(this));
	}
}
