package com.pelvidor.fragment;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.pelvidor.adapter.NewsListAdapter;
import com.pelvidor.callback.ResultCallback;

/**
 * First load: hides the progress bar and builds the adapter. Click, refresh and
 * load-more listeners are attached only here, after the first page or its failure.
 */
class ShandongNewsLoadCallback implements ResultCallback {

	final ShandongNewsFragment fragment;

	ShandongNewsLoadCallback(ShandongNewsFragment fragment) {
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
		fragment.progressBar.setVisibility(View.GONE);
		fragment.items = list;
		fragment.adapter = new NewsListAdapter(fragment.getActivity(),
				fragment.items);
		fragment.listView.setAdapter(fragment.adapter);
		fragment.listView.setOnItemClickListener(new ShandongNewsItemClickListener(this));
		fragment.listView.setOnRefreshListener(new ShandongNewsRefreshListener(this));
		fragment.listView.setOnLoadListener(new ShandongNewsLoadMoreListener(this));
	}
}
