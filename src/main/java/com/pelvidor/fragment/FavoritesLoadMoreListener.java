/*
 * Passes the list view's load-more event on to loadNextPage on the fragment reached through the
 * first-page callback.
 */
package com.pelvidor.fragment;

import com.pelvidor.view.ActionCallback;

class FavoritesLoadMoreListener implements ActionCallback {

	final FavoritesFirstPageCallback owner;

	FavoritesLoadMoreListener(FavoritesFirstPageCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadMore() {
		owner.fragment.loadNextPage();
	}
}
