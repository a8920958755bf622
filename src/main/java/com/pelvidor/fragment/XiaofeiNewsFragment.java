package com.pelvidor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.pelvidor.R;
import com.pelvidor.adapter.NewsListAdapter;
import com.pelvidor.api.NewsApi;
import com.pelvidor.view.SingleLayoutListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消费页面的tpl：新闻摘要
 */
public class XiaofeiNewsFragment extends BaseFragment {

	NewsListAdapter adapter;
	List items = new ArrayList();

	SingleLayoutListView listView;
	ProgressBar progressBar;

	int page = 1;
	private String categoryId;

	/**
	 * Requests page 1 and starts paging again from it.
	 */
	private void loadFirstPage() {
		page = 1;
		NewsApi api = NewsApi.getInstance(getActivity());
		api.fetchIndexList(categoryId, "1",
				new XiaofeiInitialCallback(this));
	}

	/**
	 * Asks for page 1; paging restarts only when it has come, so the next load-more after a
	 * refresh asks for page 2 again.
	 */
	final void refresh() {
		NewsApi api = NewsApi.getInstance(getActivity());
		api.fetchIndexList(categoryId, "1",
				new XiaofeiFirstPageCallback(this));
	}

	/**
	 * The page advances before it is requested, so the first load-more asks for page 2.
	 */
	final void loadNextPage() {
		page += 1;
		NewsApi api = NewsApi.getInstance(getActivity());
		api.fetchIndexList(categoryId, Integer.toString(page),
				new XiaofeiNextPageCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_category_news,
				container, false);
		listView = (SingleLayoutListView) view.findViewById(R.id.listView);
		progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
		// Both pull-to-refresh and automatic paging are enabled on the list.
		listView.setCanLoadMore(true);
		listView.setCanRefresh(true);
		listView.setAutoLoadMore(true);
		// Asked for each time the view is made, so a view made again gets its list too.
		loadFirstPage();

		return view;
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// With no arguments, categoryId stays null and the first page is still requested with it.
		if (getArguments() != null) {
			categoryId = getArguments().getString("cat_id");
		}
	}

}
