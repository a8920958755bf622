/*
 * Result handler for the account bind started from RegisterDialog's bind form. On success it shows
 * a success toast and stores the returned text as the session uid; on error it only toasts the
 * message.
 */
package com.pelvidor.view;

import android.widget.Toast;

import com.pelvidor.callback.TextEventListener;

class BindCallback implements TextEventListener {

	final BindClickListener parent;

	BindCallback(BindClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(String text) {
		Toast.makeText(parent.dialog.context, "绑定成功", Toast.LENGTH_SHORT)
				.show();
		parent.dialog.sessionStore.setUid(text);
	}

	@Override
	public void onError(String errorMessage) {
		Toast.makeText(parent.dialog.context, errorMessage, Toast.LENGTH_SHORT)
				.show();

	}

}
