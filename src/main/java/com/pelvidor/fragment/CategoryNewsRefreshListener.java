/*
 * Passes the list view's pull-to-refresh event on to refresh on the fragment held by the owning
 * data listener.
 */
package com.pelvidor.fragment;

import com.pelvidor.view.ActionListener;

class CategoryNewsRefreshListener implements ActionListener {

	final GushiNewsDataListener owner;

	CategoryNewsRefreshListener(GushiNewsDataListener owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		owner.fragment.refresh();
	}
}
