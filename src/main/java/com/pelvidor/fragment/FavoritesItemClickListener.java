/*
 * Opens the article page for a tapped favorite, passing only its id to NewsContent.
 */
package com.pelvidor.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelvidor.bean.DetailRecord;
import com.pelvidor.ui.NewsContent;

class FavoritesItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	final FavoritesFirstPageCallback owner;

	FavoritesItemClickListener(FavoritesFirstPageCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position, long id) {
		// Position 1 is not a favorite row and opens nothing. The adapter index is position minus
		// 2, so position 3 opens item 1.
		if (position == 1) {
			return;
		}

		DetailRecord newsItem = (DetailRecord) owner.fragment.adapter
				.getItem(position - 2);

		Intent intent = new Intent();
		intent.putExtra("news_id", newsItem.getId());
		intent.setClass(owner.fragment.getActivity(), NewsContent.class);
		owner.fragment.startActivity(intent);
	}
}
