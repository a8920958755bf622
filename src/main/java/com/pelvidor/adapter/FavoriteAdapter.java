/*
 * Lists DetailRecord items in rows without a thumbnail, setting each row's title, date and view
 * count from the record at its position. A row is reused when the list supplies a convertView, and
 * child views come from the ViewFinder cache kept in the row's tag.
 */
package com.pelvidor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvidor.R;
import com.pelvidor.bean.DetailRecord;

import java.util.List;

public class FavoriteAdapter extends BaseAdapter {

	
	private Context context;
	
	private List newsItems;

	public FavoriteAdapter(Context context, List newsItems) {
		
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
		
		// Only a missing row is inflated. Because rows are reused, all three fields must be set on
		// each call so that text from the row's earlier item is overwritten.
		if(convertView == null) {
			
			convertView = LayoutInflater.from(context).inflate(R.layout.item_news_no_image, null);
			
		}
		
		TextView tv_title = (TextView) ViewFinder.findView(convertView, R.id.tv_title);
		TextView tv_time = (TextView) ViewFinder.findView(convertView, R.id.tv_time);
		TextView tv_count = (TextView) ViewFinder.findView(convertView, R.id.tv_count);
		
		// Same mapping as the news list: date as time and views as count.
		DetailRecord newsItem = (DetailRecord) newsItems.get(position);
		tv_title.setText(newsItem.getTitle());
		tv_time.setText(newsItem.getDate());
		tv_count.setText(newsItem.getViews());
		
		return convertView;
	}

}
