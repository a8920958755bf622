package com.pelvidor.fragment;

import java.util.List;

import com.pelvidor.callback.ResultCallback;

/**
 * Appends a page to the shown items. An adapter from an earlier first page must already exist.
 */
class KejiNewsNextPageCallback implements ResultCallback {

	final KejiNewsFragment fragment;

	KejiNewsNextPageCallback(KejiNewsFragment fragment) {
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
		fragment.items.addAll(list);
		fragment.adapter.notifyDataSetChanged();
		fragment.listView.onLoadMoreComplete();
	}
}
