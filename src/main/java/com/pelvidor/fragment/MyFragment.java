/*
 * Shows the signed-in user's profile header above a paged list of their favorites. onCreateView
 * inflates the list and header, enables refresh and load-more, then loadUser takes the user from
 * CustomApplication and asks UserManager for the profile and NewsApi for favorites page 1. refresh
 * repeats both requests, and loadNextPage asks for the following favorites page. Both read user,
 * so they work only after loadUser has run.
 */
package com.pelvidor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvidor.R;
import com.pelvidor.adapter.FavoriteAdapter;
import com.pelvidor.api.NewsApi;
import com.pelvidor.api.UserManager;
import com.pelvidor.api2.UserStore;
import com.pelvidor.ui.CustomApplication;
import com.pelvidor.view.SingleLayoutListView;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseFragment
{

	SingleLayoutListView listView;
	FavoriteAdapter adapter;

	TextView tvNick;
	TextView tvFavCount;
	
	ImageView ivPhoto;
	
	private UserStore user;
	
	
	List items = new ArrayList();
	

	/**
	 * Incremented before each request, so from 1 the first loadNextPage asks for page "2".
	 */
	int page = 1;
	
	
	final void loadNextPage()
	{
		page++;
		NewsApi.getInstance(getActivity()).fetchFavorites(user.getUid(), Integer.toString(page), new FavoritesNextPageCallback(this));
	}
	
	
	
	
	

	private void loadUser()
	{

		// Until this line runs user is null, and refresh and loadNextPage both dereference it.
		user = CustomApplication.getInstance().getUserInfoStore();

		UserManager.getInstance(getActivity()).getUserInfo(user.getUid(), new UserProfileCallback(this));
		
		
		NewsApi.getInstance(getActivity()).fetchFavorites(user.getUid(), "1", new FavoritesFirstPageCallback(this));
	}
	
	
	final void refresh()
	{
		//重新请求 收藏列表
		// Paging restarts once page 1 has come.
		NewsApi.getInstance(getActivity()).fetchFavorites(user.getUid(), "1", new FavoritesRefreshCallback(this));


		//刷新用户信息
		UserManager.getInstance(getActivity()).getUserInfo(user.getUid(), new UserProfileReloadCallback(this));
		
	}

	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_my, container, false);

		View headerView = inflater.inflate(R.layout.fragment_my_header, null);

		listView = (SingleLayoutListView) view.findViewById(R.id.listView);
		
		
		tvNick = (TextView) headerView.findViewById(R.id.tv_nick);
		ivPhoto = (ImageView) headerView.findViewById(R.id.iv_photo);
		tvFavCount = (TextView) headerView.findViewById(R.id.tv_fav_count);
        

        // The header goes into the list itself, so it scrolls together with the favorites.
        listView.addHeaderView(headerView);
        
		listView.setCanLoadMore(true);
		listView.setCanRefresh(true);
        listView.setAutoLoadMore(true);
        
        
        
		loadUser();
		
		return view;
	}

}
