/*
 * Passes the list view's pull-to-refresh event on to refresh on the fragment reached through the
 * first-load callback.
 */
package com.pelvidor.fragment;

import com.pelvidor.view.ActionListener;

class KejiNewsRefreshListener implements ActionListener {

	final KejiNewsLoadCallback owner;

	KejiNewsRefreshListener(KejiNewsLoadCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		owner.fragment.refresh();
	}
}
