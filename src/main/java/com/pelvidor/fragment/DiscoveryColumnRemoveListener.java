/*
 * Removes the tapped column from the in-memory list and redraws the adapter first, then writes the
 * column's selected flag as 0 in the database.
 */
package com.pelvidor.fragment;

import android.view.View;

import com.pelvidor.bean.Column;
import com.pelvidor.callback.ViewPairListener;
import com.pelvidor.database.DatabaseManager;

class DiscoveryColumnRemoveListener implements ViewPairListener {
	final DiscoveryFragment owner;

	DiscoveryColumnRemoveListener(DiscoveryFragment discoveryFrag) {
		owner = discoveryFrag;
	}

	@Override
	public void onDeleteClick(View row, View parent, int position,
			int viewId) {
		Column column = (Column) owner.adapter.getItem(position);
		// List.remove(Object) drops only the first element equal to the column, so any duplicate
		// entry stays.
		owner.items.remove(column);
		owner.adapter.notifyDataSetChanged();
		// 更新数据库
		DatabaseManager.getInstance(owner.getActivity()).updateColumnSelected(
				column.getId(), 0);
	}
}
