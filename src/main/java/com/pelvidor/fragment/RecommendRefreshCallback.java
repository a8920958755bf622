/*
 * Handles a pulled refresh of the recommended list. On success it resets paging to 1, replaces
 * loadedItems with the new page and builds a fresh adapter. On failure it only ends the refresh
 * header, leaving the old list and page.
 */
package com.pelvidor.fragment;

import java.util.List;

import com.pelvidor.adapter.NewsListAdapter;
import com.pelvidor.callback.ResultCallback;

class RecommendRefreshCallback implements ResultCallback {

	final RecommendNewsFragment fragment;

	RecommendRefreshCallback(RecommendNewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(String s) {
		fragment.listView.onRefreshComplete();
	}

	@Override
	public void onSuccess(List list) {
		fragment.page = 1;
		fragment.loadedItems = list;
		fragment.adapter = new NewsListAdapter(fragment.getActivity(),
				fragment.loadedItems);
		fragment.listView.setAdapter(fragment.adapter);
		fragment.listView.onRefreshComplete();
	}
}
