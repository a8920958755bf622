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
 * Category tab that pages through NewsApi.fetchCategoryNews using the "cat_id" argument.
 */
public class ShandongNewsFragment extends BaseFragment
{

	NewsListAdapter adapter;
	SingleLayoutListView listView;
	ProgressBar progressBar;
	private String catId;
	/**
	 * Last page requested; 1 matches the page asked for by the first load.
	 */
	private int page = 1;
	List items = new ArrayList();



	private void loadFirstPage() {
		NewsApi.getInstance(getActivity());
		NewsApi.fetchIndexList(catId, "1",
				new ShandongNewsLoadCallback(this));
	}
	

	
	final void refresh()
	{
		// Reset before the request so the next loadMore asks for page 2.
		page = 1;
		NewsApi.getInstance(getActivity());
		NewsApi.fetchIndexList(catId, Integer.toString(page),
				new ShandongNewsFirstPageCallback(this));
	}
	
	final void loadMore()
	{
		// Incremented first, so the first call after the initial load asks for page 2.
		page++;
		NewsApi.getInstance(getActivity());
		NewsApi.fetchIndexList(catId, Integer.toString(page),
				new ShandongNewsNextPageCallback(this));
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

		// Runs after catId is read, and before onCreateView has bound the list. With no "cat_id"
		// argument, catId stays null.
		loadFirstPage();
	}

	
	
}
