/*
 * Appends a further page of favorites to the shared items list in place, so the adapter built on
 * that list only needs a change notice. The count label is refreshed on each page.
 */
package com.pelvidor.fragment;

import java.util.List;

import com.pelvidor.callback.SearchCallback;

class FavoritesNextPageCallback implements SearchCallback {

	final MyFragment fragment;

	FavoritesNextPageCallback(MyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(String s) {
		// The page that failed is asked for again on the next load-more.
		fragment.page--;
		// The footer is released on both outcomes, so a further load-more can start.
		fragment.listView.onLoadMoreComplete();
	}

	@Override
	public void onSuccess(List list,String curNum) {
		fragment.tvFavCount.setText("我的收藏("+curNum+")");
		fragment.items.addAll(list);
		fragment.adapter.notifyDataSetChanged();
		fragment.listView.onLoadMoreComplete();
	}
}
