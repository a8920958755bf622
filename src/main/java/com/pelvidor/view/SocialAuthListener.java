/*
 * Authorization listener created by RegisterDialog.authorize. It shows a toast when authorization
 * starts. On completion it logs in with the returned uid and the platform type string, and
 * ThirdPartyLoginCallback handles that result. Errors and cancellation are ignored.
 */
package com.pelvidor.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelvidor.api.UserManager;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

class SocialAuthListener implements UMAuthListener {

	final RegisterDialog dialog;
	final String type;

	SocialAuthListener(RegisterDialog dialog, String type) {
		this.dialog = dialog;
		this.type = type;
	}

	@Override
	public void onStart(SHARE_MEDIA platform) {
		Toast.makeText(dialog.context, "开始获取授权", Toast.LENGTH_SHORT)
				.show();

	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {

	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {
		Toast.makeText(dialog.context, "授权成功", Toast.LENGTH_SHORT).show();
		String uid = value.getString("uid");
		// A missing or empty uid cannot identify the account, so no login is attempted and a
		// failure toast is shown instead.
		if (!TextUtils.isEmpty(uid)) {
			// The whole result bundle is passed on so that a later registration can read its
			// access_key.
			UserManager.getInstance(dialog.context).loginByAccount(
					uid, type, new ThirdPartyLoginCallback(this, uid, value));
		} else {
			Toast.makeText(dialog.context, "授权失败...",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {

	}

}
