/*
 * Passes the list view's load-more event on to loadMore on the fragment reached through the
 * first-load callback.
 */
package com.pelvidor.fragment;

import com.pelvidor.view.ActionCallback;

class KejiNewsLoadMoreListener implements ActionCallback {

	final KejiNewsLoadCallback owner;

	KejiNewsLoadMoreListener(KejiNewsLoadCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadMore() {
		owner.fragment.loadMore();
	}
}
