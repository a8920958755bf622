/*
 * Runs the recommended-news tab: a refreshable, paged list fed by NewsApi.fetchIndex, with a
 * header that fetchIndexPics supplies banner pictures for. onCreateView binds the list and
 * progress bar, enables refresh and load-more, then init resets page, adds the header and asks for
 * page 1. While the fragment is resumed, a single-thread scheduler runs BannerAutoScrollTask;
 * onResume starts a new scheduler and onPause shuts it down, so the two must stay paired.
 */
package com.pelvidor.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvidor.R;
import com.pelvidor.adapter.NewsListAdapter;
import com.pelvidor.api.NewsApi;
import com.pelvidor.view.SingleLayoutListView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class RecommendNewsFragment extends BaseFragment
{
	

	ProgressBar progressBar;

	ViewPager pager;

	
	String[] titles =null;

	List banners;
	List bannerIndicators;
	TextView headerTitle;

	SingleLayoutListView listView;
	NewsListAdapter adapter;

	int page = 1;

	int currentItem = 0;
	List items;
	List loadedItems = new ArrayList(); 

	
	View headerView;
	

	/**
	 * page rises before the request, so from 1 the first call asks for "2".
	 */
	final void loadNextPage()
	{
		page++;
		NewsApi.getInstance(getActivity()).fetchIndex(Integer.toString(page), new RecommendNextPageCallback(this));
	}

	
	/**
	 * Inflated with listView as parent but not attached, so it gets list layout params; the header
	 * is added before the first page is requested.
	 */
	private void addHeader() {
		headerView = LayoutInflater.from(getActivity()).inflate(
				R.layout.header_news, listView, false);
		
		listView.addHeaderView(headerView);
		NewsApi.getInstance(getActivity()).fetchIndexPics(new RecommendBannerCallback(this));
		
	}


	private void init() {
		page = 1;
		addHeader();
		
		NewsApi.getInstance(getActivity()).fetchIndex("1", new RecommendFirstPageCallback(this));
	}

	
	final void refresh()
	{
		// Paging restarts only when page 1 has come.
		NewsApi.getInstance(getActivity()).fetchIndex("1",
				new RecommendRefreshCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_recommend_news,
				container, false);

		listView = (SingleLayoutListView) view.findViewById(R.id.listView);
		progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
		
		
		listView.setCanLoadMore(true);
		listView.setCanRefresh(true);
        listView.setAutoLoadMore(true);
		
		init();

		return view;
	}

	
	
	
	
	private ScheduledExecutorService scheduler;
	Handler handler = new RecommendBannerHandler(this);


	@Override
	public void onResume() {
		// A shut-down executor takes no new tasks, so each resume makes a new one instead of
		// reusing the one stopped in onPause.
		scheduler = Executors.newSingleThreadScheduledExecutor();
		// run the banner task every 5 seconds, starting after 1 second
		scheduler.scheduleAtFixedRate(new BannerAutoScrollTask(this), 1, 5, TimeUnit.SECONDS);
		super.onResume();
	}

	@Override
	public void onPause() {
		// stop the scheduled banner task
		scheduler.shutdown();
		super.onPause();
	}

}
