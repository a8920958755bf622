package com.pelvidor.fragment;

import java.util.List;

import com.pelvidor.callback.ResultCallback;

/**
 * Appends to loadedItems. An adapter from the first load must already exist.
 */
class RecommendNextPageCallback implements ResultCallback {

	final RecommendNewsFragment fragment;

	RecommendNextPageCallback(RecommendNewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(String s) {
		// The page that failed is asked for again on the next load-more.
		fragment.page--;
		fragment.listView.onLoadMoreComplete();
	}

	@Override
	public void onSuccess(List list) {
		fragment.loadedItems.addAll(list);
		fragment.adapter.notifyDataSetChanged();
		fragment.listView.onLoadMoreComplete();
	}
}
