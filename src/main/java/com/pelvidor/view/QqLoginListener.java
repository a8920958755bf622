/*
 * Click handler on the QQ icon. It starts third-party authorization with type "1", then closes the
 * register form; SocialAuthListener receives the result.
 */
package com.pelvidor.view;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class QqLoginListener implements View.OnClickListener {
	final RegisterDialog registerDialog;
	QqLoginListener(RegisterDialog registerDialog) {
		this.registerDialog = registerDialog;
	}

	@Override
	public void onClick(View view) {
		registerDialog.authorize(SHARE_MEDIA.QQ, "1");
		registerDialog.dismiss();
	}

}
