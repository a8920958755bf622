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

public class RelatedNewsAdapter extends BaseAdapter {

	
	private Context context;
	
	private List newsItems;

	public RelatedNewsAdapter(Context context, List newsItems) {
		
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
			
			convertView = LayoutInflater.from(context).inflate(R.layout.item_relation_news, null);
			
		}
		
		ImageView iv_thumb = (ImageView) ViewFinder.findView(convertView, R.id.iv_thumb);
		TextView tv_title = (TextView) ViewFinder.findView(convertView, R.id.tv_title);
		TextView tv_description = (TextView) ViewFinder.findView(convertView, R.id.tv_description);
		
		DetailRecord newsItem = (DetailRecord) newsItems.get(position);
		tv_title.setText(newsItem.getTitle());
		// Here the description, not the date, fills the description line.
		tv_description.setText(newsItem.getDescription());
		
		// The thumbnail's tag records the URL last requested, and an equal tag skips the reload. A
		// null or empty imageUrl clears the image.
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
