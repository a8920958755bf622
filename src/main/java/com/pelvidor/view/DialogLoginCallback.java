package com.pelvidor.view;

import com.pelvidor.callback.TextActionListener;

/**
 * Shared success path for every login and linked registration from this dialog.
 */
class DialogLoginCallback implements TextActionListener {
	final RegisterDialog dialog;

	DialogLoginCallback(RegisterDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(String text) {
		// the login dialog exists only when it was opened from this dialog
		if (dialog.loginDialog != null) {
			dialog.loginDialog.dismiss();
		}
		// The text is the logged-in uid.
		dialog.sessionStore.setUid(text);
	}

	/**
	 * Failures need no action here.
	 */
	@Override
	public void onFailure(String text) {

	}

}
