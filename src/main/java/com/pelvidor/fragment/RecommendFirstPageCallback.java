package com.pelvidor.fragment;

import java.util.ArrayList;
import java.util.List;

import com.pelvidor.adapter.NewsListAdapter;
import com.pelvidor.callback.ResultCallback;

/**
 * First recommended load builds the adapter. Click, refresh and load-more listeners are attached
 * only here, after the first page or its failure.
 */
class RecommendFirstPageCallback implements ResultCallback {

	final RecommendNewsFragment fragment;

	RecommendFirstPageCallback(RecommendNewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(String s) {
		// An empty first page in place of the failed one: the spinner goes and the listeners
		// come, so a pull can try again.
		onSuccess(new ArrayList());
	}

	@Override
	public void onSuccess(List list) {
		fragment.loadedItems = list;
		fragment.adapter = new NewsListAdapter(fragment.getActivity(),
				fragment.loadedItems);
		fragment.listView.setAdapter(fragment.adapter);
		fragment.listView.setOnItemClickListener(new RecommendItemClickListener(
				this));
		fragment.listView.setOnRefreshListener(new RecommendRefreshListener(
				this));
		fragment.listView.setOnLoadListener(new RecommendLoadMoreListener(this));
	}
}
