/*
 * Hosts the news tabs: a ViewPager of category fragments under a PagerSlidingTabStrip.
 * onCreateView reads the display metrics and binds the strip and pager, then loadCategories turns
 * CategoryManager's list into tab titles, creates one fragment per category with its id in a
 * "cat_id" argument, wires a NewsPagerAdapter into the pager and the strip, and styles the strip.
 * styleTabs converts sizes with metrics, so metrics must be set before loadCategories runs, as
 * onCreateView does.
 */
package com.pelvidor.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvidor.R;
import com.pelvidor.adapter.NewsPagerAdapter;
import com.pelvidor.api.CategoryManager;
import com.pelvidor.bean.StringPair;
import com.pelvidor.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends Fragment
{
	
	private PagerSlidingTabStrip tabs;
	private DisplayMetrics metrics;
	private ViewPager pager;
	NewsPagerAdapter pagerAdapter;

	



	

	@SuppressWarnings("unchecked")
	private void loadCategories()
	{
		// Each entry's second value becomes a tab title and its first value a category id; entry 0
		// gives only a title, since the recommend page gets no arguments.
		List<StringPair> cateList = CategoryManager.getInstance(getActivity()).getCategories();
		
		//get tabs
		List<String> strings = new ArrayList<String>();
		for( int i=0;i<cateList.size();i++ )
		{
			strings.add(cateList.get(i).getSecond());
		}
		// This local array shadows the tabs field, so from here the strip is reached only through
		// this.tabs.
		String[] tabs = strings.toArray(new String[cateList.size()]);
		for( String tab : tabs )
		{
			System.out.print(tab);
		}
		
		
		//get fragments
		// Cleared so a view made again does not stack its pages on top of the previous ones.
		fragments.clear();
		
		RecommendNewsFragment recommendFragment = new RecommendNewsFragment();

		fragments.add(recommendFragment);
		
		
		// Indexes 1 through 8 are read in turn, so the category list must hold at least nine
		// entries or get throws IndexOutOfBoundsException.
		CaijingNewsFragment caijingFragment = new CaijingNewsFragment();
		Bundle args2 = new Bundle();
		args2.putString("cat_id", cateList.get(1).getFirst());
		caijingFragment.setArguments(args2);
		fragments.add(caijingFragment);

		GushiNewsFragment gushiFragment = new GushiNewsFragment();
		Bundle args3 = new Bundle();
		args3.putString("cat_id", cateList.get(2).getFirst());
		gushiFragment.setArguments(args3);
		fragments.add(gushiFragment);

		ShandongNewsFragment shandongFragment = new ShandongNewsFragment();
		Bundle args4 = new Bundle();
		args4.putString("cat_id", cateList.get(3).getFirst());
		shandongFragment.setArguments(args4);
		fragments.add(shandongFragment);

		BaguaNewsFragment baguaFragment = new BaguaNewsFragment();
		Bundle args5 = new Bundle();
		args5.putString("cat_id", cateList.get(4).getFirst());
		baguaFragment.setArguments(args5);
		fragments.add(baguaFragment);

		KejiNewsFragment kejiFragment = new KejiNewsFragment();
		Bundle args6 = new Bundle();
		args6.putString("cat_id", cateList.get(5).getFirst());
		kejiFragment.setArguments(args6);
		fragments.add(kejiFragment);

		ShehuiNewsFragment shehuiFragment = new ShehuiNewsFragment();
		Bundle args7 = new Bundle();
		args7.putString("cat_id", cateList.get(6).getFirst());
		shehuiFragment.setArguments(args7);
		fragments.add(shehuiFragment);

		XiaofeiNewsFragment xiaofeiFragment = new XiaofeiNewsFragment();
		Bundle args8 = new Bundle();
		args8.putString("cat_id", cateList.get(7).getFirst());
		xiaofeiFragment.setArguments(args8);
		fragments.add(xiaofeiFragment);

		GuanchaNewsFragment guanchaFragment = new GuanchaNewsFragment();
		Bundle args9 = new Bundle();
		args9.putString("cat_id", cateList.get(8).getFirst());
		guanchaFragment.setArguments(args9);
		fragments.add(guanchaFragment);



		// Fragments and titles are matched by position. fragments always holds 9, while titles has
		// one per category.
		// The pages are nested in this fragment, so its own child manager keeps them.
		pagerAdapter = new NewsPagerAdapter(getChildFragmentManager(), this.fragments, tabs);
		
		pager.setAdapter(pagerAdapter);
		
		// Linked after setAdapter, so the pager already has its pages when the strip is attached
		// to it.
		this.tabs.setViewPager(pager);
		
		styleTabs();
		
	}




	private void styleTabs() {
		this.tabs.setShouldExpand(true);
		this.tabs.setDividerColor(Color.TRANSPARENT);
		// Sizes are turned from dp and sp into pixels with the display metrics: at a density of
		// 2.0, the 1 dp underline becomes 2 px and the 4 dp indicator 8 px.
		this.tabs.setUnderlineHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 1, this.metrics));
		this.tabs.setIndicatorHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4, this.metrics));
		this.tabs.setTextSize((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 16, this.metrics));
		// Unlike the text size above, this 18 is passed as is, without going through TypedValue.
		this.tabs.setSelectedTextSize(18);
		this.tabs.setIndicatorColor(Color.parseColor("#FF6600"));
		this.tabs.setSelectedTextColor(Color.parseColor("#FF6600"));
		this.tabs.setTabBackground(0);
	}



	
	
	
	/**
	 * Filled only by loadCategories, which clears it first.
	 */
	private ArrayList fragments = new ArrayList();

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_news, container, false);


		metrics = getResources().getDisplayMetrics();
		tabs = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);
		pager = (ViewPager) view.findViewById(R.id.pager);
		
		loadCategories();
		
		
		return view;
	}
	
}
