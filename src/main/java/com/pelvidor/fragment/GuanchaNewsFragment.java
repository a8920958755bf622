/*
 * Shows news for one category with refresh and paging. onCreate copies the id from the arguments,
 * which happens before onCreateView; onCreateView then inflates the shared category layout, turns
 * on refresh and auto load-more on the list, and sends the first request. loadFirstPage, refresh
 * and loadMore each pass NewsApi a fresh callback holding this fragment, with the page number
 * given as a string.
 */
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
 * Category tab that pages through NewsApi.fetchIndexList using the "cat_id" argument.
 */
public class GuanchaNewsFragment extends BaseFragment
{

	NewsListAdapter adapter;
	SingleLayoutListView listView;
	ProgressBar progressBar;
	/**
	 * Null if no arguments were set; each request then passes null as the category.
	 */
	private String catId;
	int page = 1;
	List items = new ArrayList();
	
	
	

	private void loadFirstPage() {
		page = 1;
		NewsApi.getInstance(getActivity());
		NewsApi.fetchIndexList(catId, "1", new GuanchaInitialCallback(this));
	}
	

	
	final void refresh()
	{
		// Paging restarts only when page 1 has come.
		NewsApi.getInstance(getActivity());
		NewsApi.fetchIndexList(catId, "1", new GuanchaFirstPageCallback(this));
	}
	
	final void loadMore()
	{
		// Raised before the call, so page is the one requested, not one confirmed: from 1, this
		// sends "2".
		page++;
		NewsApi.getInstance(getActivity());
		NewsApi.fetchIndexList(catId, Integer.toString(page), new GuanchaNextPageCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_category_news, container, false);

		listView = (SingleLayoutListView) view.findViewById(R.id.listView);
		progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
		
		listView.setCanLoadMore(true);
		listView.setCanRefresh(true);
        listView.setAutoLoadMore(true);
		
		// Asked for each time the view is made, so a view made again gets its list too.
		loadFirstPage();

		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if( args != null )
		{
			catId = args.getString("cat_id");
		}
	}

	
	
}
