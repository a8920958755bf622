/*
 * Builds the recommended page's header banner from a list of records and hides the spinner on
 * either outcome. Each record gives one title in titles and one cropped image view in banners, and
 * the same list is kept in items. The page change listener later reads items, titles, banners and
 * bannerIndicators by page index. The auto-scroll task and handler read banners and pager, both
 * set here.
 */
package com.pelvidor.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvidor.R;
import com.pelvidor.adapter.ViewPagerAdapter;
import com.pelvidor.api2.ImageOptions;
import com.pelvidor.bean.DetailRecord;
import com.pelvidor.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the header banner from the records. Each record gives a title from getTitle and an image
 * from getImageUrl.
 */
class RecommendBannerCallback implements ResultCallback {

	final RecommendNewsFragment fragment;

	RecommendBannerCallback(RecommendNewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(String s) {
		// The spinner goes without a banner too, so it does not stay over the list.
		fragment.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onSuccess(List list) {

		fragment.progressBar.setVisibility(View.GONE);
		try {
			fragment.items = list;
			fragment.banners = new ArrayList();
			// The titles array has one slot per record, so titles and banners share indices.
			fragment.titles = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				DetailRecord detailRecord = (DetailRecord) list.get(i);
				fragment.titles[i] = detailRecord.getTitle();
				ImageView imageView = new ImageView(fragment.getActivity());
				imageView.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
				// The image is fetched by the image loader and shown when it arrives, so the view
				// is added to banners before its picture is ready.
				ImageLoader.getInstance().displayImage(detailRecord.getImageUrl(), imageView, ImageOptions.getDefault());
				fragment.banners.add(imageView);
			}

			// Exactly five dot views are gathered from the header, whatever the number of records.
			fragment.bannerIndicators = new ArrayList();
			fragment.bannerIndicators.add(fragment.headerView.findViewById(R.id.v_dot0));
			fragment.bannerIndicators.add(fragment.headerView.findViewById(R.id.v_dot1));
			fragment.bannerIndicators.add(fragment.headerView.findViewById(R.id.v_dot2));
			fragment.bannerIndicators.add(fragment.headerView.findViewById(R.id.v_dot3));
			fragment.bannerIndicators.add(fragment.headerView.findViewById(R.id.v_dot4));
			fragment.headerTitle = (TextView) fragment.headerView.findViewById(R.id.tv_title);
			// On an empty list this index throws, and the catch below prints the trace, so the
			// pager gets no adapter.
			fragment.headerTitle.setText(fragment.titles[0]);
			fragment.pager = (ViewPager) fragment.headerView.findViewById(R.id.vp);
			// The adapter gets the page count and the image views, so a list of 3 records gives 3
			// pages.
			fragment.pager.setAdapter(new ViewPagerAdapter(fragment.banners
					.size(), fragment.banners));

			fragment.pager
					.setOnPageChangeListener(new RecommendBannerPageChangeListener(
							fragment));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
