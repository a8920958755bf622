/*
 * Opens the article page for a tapped row of the recommended list. The record's id and thumbnail
 * URL go to NewsContent as extras.
 */
package com.pelvidor.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelvidor.bean.DetailRecord;
import com.pelvidor.ui.NewsContent;

class RecommendItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	final RecommendFirstPageCallback owner;

	RecommendItemClickListener(RecommendFirstPageCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position, long id) {
		// Two rows come before the adapter's items, so position 2 maps to item 0 and position 5
		// maps to item 3.
		DetailRecord newsItem = (DetailRecord) owner.fragment.adapter.getItem(position - 2);
		
		Intent intent = new Intent();
		intent.putExtra("news_id", newsItem.getId());
		intent.putExtra("news_thumb_url", newsItem.getImageUrl());
		intent.setClass(owner.fragment.getActivity(), NewsContent.class);
		owner.fragment.startActivity(intent);
		
	}
}
