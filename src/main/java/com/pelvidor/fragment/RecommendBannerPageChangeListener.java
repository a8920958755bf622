/*
 * Keeps the banner header in step with the pager. On each page selection it stores the index for
 * auto-scroll, shows that page's title, moves the focused dot from the old page to the new one,
 * and attaches a click listener for that page's record.
 */
package com.pelvidor.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.pelvidor.R;
import com.pelvidor.bean.DetailRecord;

class RecommendBannerPageChangeListener implements ViewPager.OnPageChangeListener {

	final RecommendNewsFragment fragment;
	private int currentPage;

	RecommendBannerPageChangeListener(RecommendNewsFragment fragment) {
		this.fragment = fragment;
		currentPage = 0;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Auto-scroll continues from here, so a swipe to page 2 of 4 makes the next tick show page
		// 3.
		fragment.currentItem = position;

		fragment.headerTitle.setText(fragment.titles[position]);
		((View) fragment.bannerIndicators.get(currentPage))
				.setBackgroundResource(R.drawable.dot_normal);
		((View) fragment.bannerIndicators.get(position)).setBackgroundResource(R.drawable.dot_focused);
		// Remembers which dot is focused, so the next selection can set it back to normal.
		currentPage = position;

		// A banner image gets its click listener only once its page has been selected.
		DetailRecord newsItem = (DetailRecord) fragment.items.get(position);
		((ImageView) fragment.banners.get(position))
				.setOnClickListener(new RecommendBannerClickListener(this,
						newsItem));
	}
}
