/*
 * Click handler on the Sina icon. It starts third-party authorization with type "2", then closes
 * the register form; SocialAuthListener receives the result.
 */
package com.pelvidor.view;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class SinaLoginListener implements View.OnClickListener {

	final RegisterDialog registerDialog;

	SinaLoginListener(RegisterDialog registerDialog) {
		this.registerDialog = registerDialog;
	}

	@Override
	public void onClick(View view) {
		registerDialog.authorize(SHARE_MEDIA.SINA, "2");
		registerDialog.dismiss();
	}

}
