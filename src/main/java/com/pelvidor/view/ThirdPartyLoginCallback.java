/*
 * Handles the result of a third-party login that SocialAuthListener started. For a linked account
 * it stores the uid, shows a toast and runs the RegisterDialog's loginCallback. For an unlinked
 * account it shows a prompt whose register choice opens a RegisterDialog with the third-party
 * identity and whose bind choice opens the bind form. A failure only shows a toast.
 */
package com.pelvidor.view;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Toast;

import com.pelvidor.callback.TextStateListener;

class ThirdPartyLoginCallback implements TextStateListener {

	final SocialAuthListener parent;
	/**
	 * The uid and userInfo come from the authorization result; RegisterChoiceListener and
	 * BindChoiceListener read them.
	 */
	final String uid;
	final Bundle userInfo;

	ThirdPartyLoginCallback(SocialAuthListener parent, String uid, Bundle userInfo) {
		this.parent = parent;
		this.uid = uid;
		this.userInfo = userInfo;
	}

	@Override
	public void onSuccess(String userid) {
		// A linked account was found; the userid is the account uid.
		parent.dialog.sessionStore.setUid(userid);
		Toast.makeText(parent.dialog.context, "登录成功",
				Toast.LENGTH_SHORT).show();
		// loginCallback also stores the uid and closes any open login dialog.
		parent.dialog.loginCallback.onSuccess(userid);
	}

	@Override
	public void onNotLinked(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				parent.dialog.context);
		builder.setMessage("检测到您是第一次使用第三方登录功能，请选择：");
		builder.setTitle("提示");
		builder.setPositiveButton("注册", new RegisterChoiceListener(this));
		builder.setNegativeButton("绑定", new BindChoiceListener(this));
		AlertDialog dialog = builder.create();
		dialog.show();

	}

	@Override
	public void onFailure(String value) {
		Toast.makeText(parent.dialog.context, value,
				Toast.LENGTH_SHORT).show();
	}

}
