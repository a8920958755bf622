package com.pelvidor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelvidor.R;
import com.pelvidor.bean.DetailRecord;
import com.pelvidor.api2.ImageOptions;

import java.util.List;

/**
 * 新闻列表ListView的Adapter
 *
 */
public class NewsListAdapter extends BaseAdapter {
	
	private Context context;
	
	private List newsItems;

	public NewsListAdapter(Context context, List newsItems) {
		
		this.context = context;
		
		this.newsItems = newsItems;
		
	}
	
	
	@Override
	public int getCount() {

		return newsItems.size();
		
	}

	@Override
	public Object getItem(int position) {
		
		return newsItems.get(position);
		
	}

	@Override
	public long getItemId(int position) {
		
		return position;
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null) {
			
			convertView = LayoutInflater.from(context).inflate(R.layout.item_news, null);
			
		}
		
		ImageView iv_thumb = (ImageView) ViewFinder.findView(convertView, R.id.iv_thumb);
		TextView tv_title = (TextView) ViewFinder.findView(convertView, R.id.tv_title);
		TextView tv_time = (TextView) ViewFinder.findView(convertView, R.id.tv_time);
		TextView tv_count = (TextView) ViewFinder.findView(convertView, R.id.tv_count);
		
		// The date is shown as the time and the views as the count.
		DetailRecord newsItem = (DetailRecord) newsItems.get(position);
		tv_title.setText(newsItem.getTitle());
		tv_time.setText(newsItem.getDate());
		tv_count.setText(newsItem.getViews());
		
		// The thumbnail's tag holds the last image URL requested, so a recycled row with the same
		// URL is not reloaded. A null or empty imageUrl clears the thumbnail.
		if(newsItem.getImageUrl() != null 
				&& !newsItem.getImageUrl().equals("") 
				&& !newsItem.getImageUrl().equals(iv_thumb.getTag())) {
			
			iv_thumb.setTag(newsItem.getImageUrl());
			ImageLoader.getInstance().displayImage(newsItem.getImageUrl(), iv_thumb, ImageOptions.getDefault());
			
		} else if(newsItem.getImageUrl() == null || newsItem.getImageUrl().equals("")) {
			// No image: the thumbnail of the row's earlier item, loaded or still loading, goes.
			iv_thumb.setTag(null);
			ImageLoader.getInstance().displayImage(null, iv_thumb, ImageOptions.getDefault());
		}
		
		return convertView;
	}

}
