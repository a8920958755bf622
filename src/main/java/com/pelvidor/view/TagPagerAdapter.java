package com.pelvidor.view;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.bo;
import android.view.View;

/**
 * Page source for the tag pager, backed by the popup's pageViews list.
 */
class TagPagerAdapter extends bo {

	final TagChooserPopup popup;

	TagPagerAdapter(TagChooserPopup popup) {
		this.popup = popup;
	}

	@Override
	public int b() {
		// One to three, depending on how many pages were built.
		return popup.pageViews.size();
	}

	@Override
	public boolean a(View v, Object obj) {
		// Pages are the views themselves, so compare by identity.
		return v == obj;
	}

	@Override
	public int a(Object object) {
		return super.a(object);
	}

	@Override
	public void a(View container, int position, Object object) {

	}

	@Override
	public Object a(View container, int position) {
		// The position wraps by the page count; for example, position 4 with 3 pages gives page 1.
		try {
			((ViewPager) container).addView(
					(View) popup.pageViews.get(position % popup.pageViews.size()), 0);
		} catch (Exception e) {
		}
		// Returns the same view that was added above, even when adding it threw.
		return popup.pageViews.get(position % popup.pageViews.size());
	}

	@Override
	public void a(View arg0) {

	}

	@Override
	public void b(View arg0) {

	}

	@Override
	public Parcelable a() {
		return null;
	}

	@Override
	public void a(Parcelable parcelable, ClassLoader loader) {

	}
}
