/*
 * The constructor inflates the bind layout, puts BindButtonListener on the bind button and
 * DismissClickListener on cancel, and keeps the type and uid for the bind request. Results come
 * through the TextActionListener methods. onSuccess writes the returned uid into the app's
 * UserStore, the same store NewsContent takes its session from, and onFailure does nothing.
 */
package com.pelvidor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.pelvidor.R;
import com.pelvidor.api2.UserStore;
import com.pelvidor.callback.TextActionListener;
import com.pelvidor.ui.CustomApplication;

/**
 * Links a third-party account (its type and uid) to an existing account, after the service has
 * checked that account's password; the linked account is then the logged-in user.
 */
public class BindDialog extends Dialog implements TextActionListener {

	Context context;
	EditText usernameEdit;
	EditText passwordEdit;
	String type;
	String uid;
	/**
	 * Starts as the dialog itself, so its own onSuccess and onFailure serve as the listener.
	 */
	TextActionListener callback = this;
	private UserStore sessionStore;

	public BindDialog(Context context, String type, String uid) {
		super(context, R.style.CustomDialog);
		this.context = context;
		this.type = type;
		this.uid = uid;
		sessionStore = CustomApplication.getInstance().getUserInfoStore();
		View layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bind, null);
		usernameEdit = (EditText) layout.findViewById(R.id.et_username);
		passwordEdit = (EditText) layout.findViewById(R.id.et_password);
		layout.findViewById(R.id.btn_bind).setOnClickListener(new BindButtonListener(this));
		layout.findViewById(R.id.btn_cancel).setOnClickListener(new DismissClickListener(this));
		super.setContentView(layout);
	}

	/**
	 * The text is the uid of the account the third-party account is now linked to.
	 */
	@Override
	public void onSuccess(String text) {
		sessionStore.setUid(text);
	}

	@Override
	public void onFailure(String text) {
	}
}
