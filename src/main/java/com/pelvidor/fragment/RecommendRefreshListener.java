/*
 * Passes the list view's pull-to-refresh event on to refresh on the fragment reached through the
 * first-page callback.
 */
package com.pelvidor.fragment;

import com.pelvidor.view.ActionListener;

class RecommendRefreshListener implements ActionListener {

	final RecommendFirstPageCallback owner;

	RecommendRefreshListener(RecommendFirstPageCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		owner.fragment.refresh();
	}
}
