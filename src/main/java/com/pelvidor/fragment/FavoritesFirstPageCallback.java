/*
 * Handles the first page of favorites. It sets the count label from curNum, stores the list,
 * builds the adapter and only then attaches the click, refresh and load-more listeners. A failure
 * does nothing, so no listeners are attached and no label is set.
 */
package com.pelvidor.fragment;

import java.util.List;

import com.pelvidor.adapter.FavoriteAdapter;
import com.pelvidor.callback.SearchCallback;

class FavoritesFirstPageCallback implements SearchCallback {

	final MyFragment fragment;

	FavoritesFirstPageCallback(MyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(String s) {
	}

	@Override
	public void onSuccess(List list, String curNum) {
		// curNum is placed between the parentheses as it arrives, so "12" shows as the label with
		// 12 in parentheses.
		fragment.tvFavCount.setText("我的收藏(" + curNum + ")");
		fragment.items = list;
		fragment.adapter = new FavoriteAdapter(fragment.getActivity(), fragment.items);
		fragment.listView.setAdapter(fragment.adapter);
		fragment.listView.setOnItemClickListener(new FavoritesItemClickListener(this));
		fragment.listView.setOnRefreshListener(new FavoritesRefreshListener(this));
		fragment.listView.setOnLoadListener(new FavoritesLoadMoreListener(this));
		
	}
}
