/*
 * Result handler for a plain registration, which RegisterClickListener starts when the dialog has
 * no extras. Both outcomes close the progress dialog and show a toast. Success first stores the
 * returned text as the session uid; each outcome is then passed on to the RegisterDialog's
 * callback.
 */
package com.pelvidor.view;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.pelvidor.callback.TextEventListener;

class RegisterCallbackAdapter implements TextEventListener {
	final RegisterClickListener parent;
	final ProgressDialog progressDialog;

	RegisterCallbackAdapter(RegisterClickListener parent, ProgressDialog dialog) {
		this.parent = parent;
		this.progressDialog = dialog;
	}

	@Override
	public void onResult(String text) {
		// The uid is stored before the caller's callback runs, so that callback already sees the
		// new session.
		parent.registerDialog.sessionStore.setUid(text);
		progressDialog.dismiss();
		Toast.makeText(parent.registerDialog.context, "注册成功",
				Toast.LENGTH_SHORT).show();
		parent.registerDialog.callback.onSuccess(text);
	}

	@Override
	public void onError(String text) {
		progressDialog.dismiss();
		Toast.makeText(parent.registerDialog.context, text,
				Toast.LENGTH_SHORT).show();
		parent.registerDialog.callback.onFailure(text);
	}

}
