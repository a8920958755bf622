/*
 * Opens the article page for a tapped row of a category news list. The record comes from the
 * fragment's adapter, and its id and thumbnail URL go to NewsContent as extras.
 */
package com.pelvidor.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelvidor.bean.DetailRecord;
import com.pelvidor.ui.NewsContent;

class CategoryNewsItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	final GushiNewsDataListener owner;

	CategoryNewsItemClickListener(GushiNewsDataListener owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position, long id) {
		// The list's positions count one row ahead of the adapter's items, so position 1 maps to
		// item 0 and position 5 maps to item 4.
		DetailRecord newsItem = (DetailRecord) owner.fragment.adapter.getItem(position - 1);
		
		Intent intent = new Intent();
		intent.putExtra("news_id", newsItem.getId());
		intent.putExtra("news_thumb_url", newsItem.getImageUrl());
		intent.setClass(owner.fragment.getActivity(), NewsContent.class);
		owner.fragment.startActivity(intent);
		
	}
}
