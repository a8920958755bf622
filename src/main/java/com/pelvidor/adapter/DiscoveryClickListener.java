/*
 * Passes a delete-button click to the adapter's listener. It sends the cell, its parent, the
 * position recorded when the row was bound, and the button's id rather than the clicked view.
 */
package com.pelvidor.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.pelvidor.view.TriangleButton;

class DiscoveryClickListener implements View.OnClickListener {
	final DiscoveryAdapter adapter;
	final View view;
	final ViewGroup group;
	final int position;
	final TriangleButton button;
	
	DiscoveryClickListener(DiscoveryAdapter adapter,View view,ViewGroup group,int position,TriangleButton btn_delete){
		this.adapter=adapter;
		this.view=view;
		this.group=group;
		this.position=position;
		this.button=btn_delete;
	}

	@Override
	public void onClick(View clicked) {
		adapter.listener.onDeleteClick(view, group, position, button.getId());
	}

	
}
