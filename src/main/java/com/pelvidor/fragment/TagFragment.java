/*
 * Builds a tabbed pager with one TagListFragment per checked tag read from the database. Each
 * child gets its tag name under the argument key tag_name. The children and the names go to a
 * NewsPagerAdapter, and the tab strip is bound to the pager and then styled. onCreateView finds
 * the tab strip, add button and pager first, because bindListeners and loadTags use them.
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
import android.widget.ImageButton;

import com.pelvidor.R;
import com.pelvidor.adapter.NewsPagerAdapter;
import com.pelvidor.api.NewsManager;
import com.pelvidor.bean.TagItem;
import com.pelvidor.database.DatabaseManager;
import com.pelvidor.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签页
 */
public class TagFragment extends Fragment {

	/**
	 * Holds a single default name until loadTags replaces it with the checked tags' names.
	 */
	String[] tagNames = new String[] { "全部" };
	ArrayList fragments = new ArrayList();

	private ImageButton addButton;

	private DisplayMetrics displayMetrics;

	PagerSlidingTabStrip tabStrip;

	NewsPagerAdapter pagerAdapter;

	ViewPager viewPager;
	List tags;

	public TagFragment() {
		tags = new ArrayList();
	}

	/**
	 * Sizes given in dp or sp are turned into pixels for this screen. At a density of 2.0, the 4
	 * dp indicator becomes 8 px, and the 0 dp underline stays 0.
	 */
	private void configureTabs() {
		tabStrip.setShouldExpand(true);
		tabStrip.setDividerColor(Color.TRANSPARENT);
		tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 0.0F, displayMetrics));
		tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4.0F, displayMetrics));
		tabStrip.setTextSize((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 18.0F, displayMetrics));
		// Unlike the other sizes, this 20 is passed as is, with no unit conversion.
		tabStrip.setSelectedTextSize(20);
		tabStrip.setIndicatorColor(Color.parseColor("#FF6600"));
		tabStrip.setSelectedTextColor(Color.parseColor("#FF6600"));
		tabStrip.setTabBackground(0);
	}

	private void bindListeners() {
	
		NewsManager.getInstance(getActivity()).populateTags();
		
		addButton.setOnClickListener(new TagAddClickListener(this));

	}

	/**
	 * 动态填充儿子
	 */
	private void loadTags() {
		// With no checked tags, the name array is empty and the pager gets no pages.
		tags = DatabaseManager.getInstance(getActivity()).getCheckedTags();
		List stringList = new ArrayList();
		for (int i = 0; i < tags.size(); i++) {
			stringList.add(((TagItem) tags.get(i)).getName());
		}
		String[] names = (String[]) stringList.toArray(new String[tags.size()]);
		for (String name : names) {
			System.out.print(name);
		}
		tagNames = names;
		// Clearing first keeps a repeat call from stacking the old children in front of the new
		// ones.
		if (fragments.size() != 0) {
			fragments.clear();
		}
		for (int i = 0; i < tagNames.length; i++) {
			TagListFragment tagListFragment = new TagListFragment();
			Bundle nameBundle = new Bundle();
			nameBundle.putString("tag_name", tagNames[i]);
			tagListFragment.setArguments(nameBundle);
			fragments.add(tagListFragment);
		}

		// The children and the names share indices, so tab i shows tagNames[i] over the fragment
		// built for that name.
		pagerAdapter = new NewsPagerAdapter(getChildFragmentManager(),
				fragments, tagNames);
		viewPager.setAdapter(pagerAdapter);
		tabStrip.setViewPager(viewPager);
		configureTabs();
	}
 
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_tag, container, false);
		displayMetrics = getResources().getDisplayMetrics();
		tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);
		addButton = (ImageButton) view.findViewById(R.id.add);
		viewPager = (ViewPager) view.findViewById(R.id.pager);
		bindListeners();
		loadTags();

		return view;
	}

}
