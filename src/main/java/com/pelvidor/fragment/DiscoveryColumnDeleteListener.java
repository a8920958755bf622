/*
 * Drops the tapped column from the discovery list, writes its selected flag as 0 in the database,
 * and only then redraws the adapter, so the view changes after the write has returned.
 */
package com.pelvidor.fragment;

import android.view.View;

import com.pelvidor.bean.Column;
import com.pelvidor.callback.ViewPairListener;
import com.pelvidor.database.DatabaseManager;

class DiscoveryColumnDeleteListener implements ViewPairListener {
	final DiscoveryFragment owner;

	DiscoveryColumnDeleteListener(DiscoveryFragment discoveryFrag) {
		owner = discoveryFrag;
	}

	@Override
	public void onDeleteClick(View row, View parent, int position,
			int viewId) {
		// The position is used as the adapter index as it is, with no offset.
		Column column = (Column) owner.adapter.getItem(position);
		owner.items.remove(column);
		DatabaseManager.getInstance(owner.getActivity()).updateColumnSelected(
				column.getId(), 0);
		owner.adapter.notifyDataSetChanged();
	}
}
