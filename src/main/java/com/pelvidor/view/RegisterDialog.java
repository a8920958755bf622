/*
 * Registration dialog: it inflates a username, email and password form with a login link and QQ
 * and Sina icons, and gives each click to a helper listener. The helpers read and write its
 * package-private fields directly, so those fields are shared state: the form, context,
 * sessionStore, the result callbacks and any follow-up dialogs. When extras is null the register
 * button does a plain registration. A bundle with uid, type and token, as RegisterChoiceListener
 * builds after an unlinked third-party login, makes it an account-linked registration.
 */
package com.pelvidor.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvidor.R;
import com.pelvidor.api2.UserStore;
import com.pelvidor.callback.TextActionListener;
import com.pelvidor.ui.CustomApplication;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

public class RegisterDialog extends Dialog {

	private ImageView qqIcon;
	private ImageView weiboIcon;
	private TextView loginText;
	private Button registerButton;
	EditText usernameEdit;
	EditText emailEdit;
	EditText passwordEdit;
	UMSocialService socialService = UMServiceFactory
			.getUMSocialService("com.umeng.login");
	Context context;
	UserStore sessionStore;
	/**
	 * RegisterClickListener fills these from the form on every click.
	 */
	String username;
	String email;
	String password;

	/**
	 * OpenLoginListener sets this; DialogLoginCallback closes it after a login.
	 */
	LoginDialog loginDialog;
	/**
	 * RegisterChoiceListener opens this follow-up dialog to register a third-party identity.
	 */
	RegisterDialog registerDialog;

	/**
	 * Receives the registration results from the result listeners.
	 */
	TextActionListener callback;
	/**
	 * Given to the login dialog and to follow-up register dialogs, so that their success stores
	 * the uid and closes any login dialog.
	 */
	TextActionListener loginCallback = new DialogLoginCallback(this);

	Bundle extras;

	public RegisterDialog(Context context,TextActionListener callback,Bundle extras) {
		super(context,R.style.CustomDialog);
		this.context = context;
		// The result listeners write the new uid into this application-wide user store.
		sessionStore = CustomApplication.getInstance().getUserInfoStore();
		this.callback = callback;
		this.extras=extras;
		initViews();
	}

	private void initViews() {
		View layout = LayoutInflater.from(getContext()).inflate(
				R.layout.dialog_register, null);
		loginText = (TextView) layout.findViewById(R.id.tv_login);
		registerButton = (Button) layout.findViewById(R.id.btn_register);
		usernameEdit = (EditText) layout.findViewById(R.id.et_username);
		emailEdit = (EditText) layout.findViewById(R.id.et_email);
		passwordEdit = (EditText) layout.findViewById(R.id.et_password);
		qqIcon = (ImageView) layout.findViewById(R.id.iv_qq);
		weiboIcon = (ImageView) layout.findViewById(R.id.iv_weibo);
		super.setContentView(layout);
		// Listeners are attached last, once every view they use has been found.
		bindListeners();
	}

	// 调友盟授权
	void authorize(SHARE_MEDIA platform, String type) {
		// The type string travels through SocialAuthListener into the login request and into any
		// later bind or registration.
		socialService.doOauthVerify(context, platform, new SocialAuthListener(this, type));
		
	}

	/**
	 * BindClickListener keeps the uid and type. The username and password come from this bind
	 * form, not from the register form.
	 */
	void showBindDialog(final String uid, final String type) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("输入账号信息进行绑定");
		View v = LayoutInflater.from(context).inflate(R.layout.dialog_bind_social, null);
		final EditText usernameText = (EditText) v.findViewById(R.id.et_username);
		final EditText passwordText = (EditText) v.findViewById(R.id.et_password);
		builder.setView(v);
		builder.setPositiveButton("绑定", new BindClickListener(this, usernameText, passwordText, type, uid));
		builder.setNegativeButton("取消", new CancelBindListener(this));
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	private void bindListeners() {
	   loginText.setOnClickListener(new OpenLoginListener(this));
		qqIcon.setOnClickListener(new QqLoginListener(this));
		weiboIcon.setOnClickListener(new SinaLoginListener(this));
		registerButton.setOnClickListener(new RegisterClickListener(this));
	}

}
