/*
 * Pages a fixed list of prebuilt views in a ViewPager. The view at a position is added when the
 * pager asks for it and removed when it is destroyed, and each view serves as its own key object.
 */
package com.pelvidor.adapter;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
	/**
	 * The page count comes from this value, not from the list size. It must not be larger than the
	 * number of views, or creating a page past the end throws.
	 */
	private int count;
	private List views;

	public ViewPagerAdapter(int count, List views) {
		super();
		this.count = count;
		this.views = views;
	}

	@Override
	public Parcelable saveState() {
		return null;
	}
	
	//向ViewPager添加视图
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) views.get(position));
		return views.get(position);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public void startUpdate(View container) {
	}

	//从ViewPager移除视图
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return (view == object);
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public void finishUpdate(View container) {
	}


}
