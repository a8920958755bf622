/*
 * Fills the same two views as the first profile load: the username goes into tvNick and the avatar
 * URL into ivPhoto. A failure leaves both views unchanged.
 */
package com.pelvidor.fragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvidor.api2.ImageOptions;
import com.pelvidor.bean.TextRecord;
import com.pelvidor.callback.TextItemCallback;

class UserProfileReloadCallback implements TextItemCallback {

	final MyFragment fragment;

	UserProfileReloadCallback(MyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(String s) {
	}

	@Override
	public void onSuccess(TextRecord textRecord) {
		fragment.tvNick.setText(textRecord.getUsername());
		ImageLoader.getInstance().displayImage(textRecord.getAvatar(),
				fragment.ivPhoto, ImageOptions.getDefault());
	}
}
