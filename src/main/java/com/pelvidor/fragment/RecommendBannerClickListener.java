package com.pelvidor.fragment;

import android.content.Intent;
import android.view.View;

import com.pelvidor.bean.DetailRecord;
import com.pelvidor.ui.NewsContent;

/**
 * Opens the banner's article unless its id is "0".
 */
class RecommendBannerClickListener implements View.OnClickListener {

	final RecommendBannerPageChangeListener owner;

	final DetailRecord newsItem;

	RecommendBannerClickListener(RecommendBannerPageChangeListener owner,
			DetailRecord newsItem) {
		this.owner = owner;
		this.newsItem = newsItem;
	}

	@Override
	public void onClick(View view) {
		// An id of "0" opens nothing. Any other value is sent as news_id.
		if (!newsItem.getId().equals("0")) {
			Intent intent = new Intent();
			intent.putExtra("news_id", newsItem.getId());
			intent.putExtra("news_thumb_url", newsItem.getImageUrl());
			intent.setClass(owner.fragment.getActivity(), NewsContent.class);
			owner.fragment.startActivity(intent);
		}
	}
}
