package com.pelvidor.fragment;

import java.util.List;

import com.pelvidor.adapter.NewsListAdapter;
import com.pelvidor.callback.ResultCallback;

/**
 * After a refresh, the loaded page replaces the list and a new adapter is built. A failure only
 * stops the refresh header.
 */
class BaguaNewsFirstPageCallback implements ResultCallback {

	final BaguaNewsFragment fragment;

	BaguaNewsFirstPageCallback(BaguaNewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(String s) {
		fragment.listView.onRefreshComplete();
	}

	@Override
	public void onSuccess(List list) {
		fragment.page = 1;
		fragment.items = list;
		fragment.adapter = new NewsListAdapter(fragment.getActivity(),
				fragment.items);
		fragment.listView.setAdapter(fragment.adapter);
		fragment.listView.onRefreshComplete();
	}
}
