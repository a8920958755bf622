/*
 * Handles a pulled refresh of favorites. On success it resets paging to page 1, replaces the list
 * with the new page and builds a fresh adapter. On failure it only ends the refresh header,
 * keeping the old list and page.
 */
package com.pelvidor.fragment;

import java.util.List;

import com.pelvidor.adapter.FavoriteAdapter;
import com.pelvidor.callback.SearchCallback;

class FavoritesRefreshCallback implements SearchCallback {

	final MyFragment fragment;

	FavoritesRefreshCallback(MyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(String s) {
		fragment.listView.onRefreshComplete();
	}

	@Override
	public void onSuccess(List list,String curNum) {
		fragment.page = 1;
		fragment.tvFavCount.setText("我的收藏("+curNum+")");
		fragment.items = list;
		fragment.adapter = new FavoriteAdapter(fragment.getActivity(), fragment.items);
		fragment.listView.setAdapter(fragment.adapter);
		fragment.listView.onRefreshComplete();
	}
}
