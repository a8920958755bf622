/*
 * Passes the list view's load-more event on to loadMore on the fragment held by the owning data
 * listener.
 */
package com.pelvidor.fragment;

import com.pelvidor.view.ActionCallback;

class CategoryNewsLoadMoreListener implements ActionCallback {

	final GushiNewsDataListener owner;

	CategoryNewsLoadMoreListener(GushiNewsDataListener owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadMore() {
		owner.fragment.loadMore();
	}
}
