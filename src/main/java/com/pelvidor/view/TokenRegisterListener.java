/*
 * Result handler for the type "2" account-linked registration, the one that sends the token. Both
 * outcomes close the progress dialog and show a toast. Success stores the returned text as the
 * session uid before calling the RegisterDialog's callback; failure passes the message to that
 * callback.
 */
package com.pelvidor.view;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.pelvidor.callback.TextActionListener;

class TokenRegisterListener implements TextActionListener {
	
	final RegisterClickListener parent;
	final ProgressDialog progressDialog;

	TokenRegisterListener(RegisterClickListener parent, ProgressDialog dialog) {
		this.parent = parent;
		this.progressDialog = dialog;
	}

	@Override
	public void onSuccess(String text) {
		parent.registerDialog.sessionStore.setUid(text);
		progressDialog.dismiss();
		Toast.makeText(parent.registerDialog.context, "注册成功",
				Toast.LENGTH_SHORT).show();
		parent.registerDialog.callback.onSuccess(text);
	}

	@Override
	public void onFailure(String text) {		
		progressDialog.dismiss();
		Toast.makeText(parent.registerDialog.context, text,
				Toast.LENGTH_SHORT).show();
		parent.registerDialog.callback.onFailure(text);
	}

}
