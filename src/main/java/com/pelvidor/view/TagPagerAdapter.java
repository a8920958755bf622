/*
 * Pager adapter that serves TagChooserPopup's prebuilt page views rather than creating new ones.
 * Each page object is the view itself, so isViewFromObject compares by identity.
 */
package com.pelvidor.view;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

class TagPagerAdapter extends PagerAdapter {

	final TagChooserPopup popup;

	TagPagerAdapter(TagChooserPopup popup) {
		this.popup = popup;
	}

	@Override
	public int getCount() {
		return popup.pageViews.size();
	}

	@Override
	public boolean isViewFromObject(View v, Object obj) {
		return v == obj;
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {

	}

	@Override
	public Object instantiateItem(View container, int position) {
		// Because destroyItem leaves pages attached, adding a page again can fail when its view
		// still has a parent. The exception is swallowed and the same view is still returned.
		try {
			((ViewPager) container).addView(
					(View) popup.pageViews.get(position % popup.pageViews.size()), 0);
		} catch (Exception e) {
		}
		// The modulo keeps the index inside pageViews; with three pages, position 4 maps to page
		// 1.
		return popup.pageViews.get(position % popup.pageViews.size());
	}

	@Override
	public void startUpdate(View container) {

	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void restoreState(Parcelable parcelable, ClassLoader loader) {

	}
}
