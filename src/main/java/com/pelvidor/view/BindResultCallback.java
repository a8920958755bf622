/*
 * Result handler for a bind request started by BindButtonListener. Success passes the result to
 * the bind dialog's callback, shows a success toast and closes the dialog; an error only toasts
 * the message, so the dialog stays open for another try.
 */
package com.pelvidor.view;

import android.widget.Toast;

import com.pelvidor.callback.TextEventListener;

class BindResultCallback implements TextEventListener {
	final BindButtonListener parent;

	BindResultCallback(BindButtonListener parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(String result) {
		parent.dialog.callback.onSuccess(result);
		Toast.makeText(parent.dialog.context, "绑定成功", Toast.LENGTH_SHORT).show();
		parent.dialog.dismiss();
	}

	@Override
	public void onError(String error) {
		Toast.makeText(parent.dialog.context, error, Toast.LENGTH_SHORT).show();
	}

}
