/*
 * Passes the list view's pull-to-refresh event on to refresh on the fragment reached through the
 * first-page callback.
 */
package com.pelvidor.fragment;

import com.pelvidor.view.ActionListener;

class FavoritesRefreshListener implements ActionListener {

	final FavoritesFirstPageCallback owner;

	FavoritesRefreshListener(FavoritesFirstPageCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		owner.fragment.refresh();
	}
}
