package com.pelvidor.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * Moves the pager to currentItem whenever any message arrives.
 */
class RecommendBannerHandler extends Handler {

	final RecommendNewsFragment fragment;

	RecommendBannerHandler(RecommendNewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message message) {
		fragment.pager.setCurrentItem(fragment.currentItem);
	}
}
