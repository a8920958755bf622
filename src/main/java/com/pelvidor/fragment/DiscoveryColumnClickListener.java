/*
 * Routes a tap in the discovery column grid: the column whose id is "1" opens AddColumnActivity
 * with the fragment's whole column list and a result request, and any other column opens
 * DiscoveryListActivity for that column's id and name.
 */
package com.pelvidor.fragment;

import android.content.Intent;
import android.view.View;

import com.huewu.pla.lib.internal.PLA_AdapterView;
import com.pelvidor.bean.Column;
import com.pelvidor.ui.AddColumnActivity;
import com.pelvidor.ui.DiscoveryListActivity;

import java.io.Serializable;

class DiscoveryColumnClickListener implements PLA_AdapterView.OnItemClickListener {
	final DiscoveryFragment owner;

	DiscoveryColumnClickListener(DiscoveryFragment discoveryFragment) {
		owner = discoveryFragment;
	}

	@Override
	public void onItemClick(PLA_AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is ignored and the others are shifted down by one, so a tap at position 3
		// reads adapter item 2.
		if (position != 0) {
			Column column = (Column) owner.adapter.getItem(position - 1);
			if (column.getId().equals("1")) {
				// 进入添加栏目界面
				Intent intent = new Intent();
				intent.putExtra("COLUMN", (Serializable) owner.items);
				intent.setClass(owner.getActivity(), AddColumnActivity.class);
				// Request code 10 tags the result that comes back to this fragment when
				// AddColumnActivity finishes.
				owner.startActivityForResult(intent, 10);
			} else {
				// 进入栏目列表界面，传递栏目id和栏目名称
				Intent intent = new Intent();
				intent.putExtra("cat_id", column.getId());
				intent.putExtra("cat_name", column.getName());
				intent.setClass(owner.getActivity(), DiscoveryListActivity.class);
				owner.startActivity(intent);
			}
		}
	}
}
