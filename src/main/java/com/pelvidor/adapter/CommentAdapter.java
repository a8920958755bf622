/*
 * Shows a list of StringRecord comments, one comment row per record, filling in the name, message
 * text and time from the record at that position. Child views are looked up through ViewFinder, so
 * a recycled row reuses its cached views.
 */
package com.pelvidor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvidor.R;
import com.pelvidor.bean.StringRecord;
import com.pelvidor.view.CircleImageView;

import java.util.List;

/**
 * 评论列表的Adapter
 *
 */
public class CommentAdapter extends BaseAdapter {
	
	private Context context;
	
	private List comments;

	public CommentAdapter(Context context, List comments) {
		
		this.context = context;
		
		this.comments = comments;
		
	}
	
	
	@Override
	public int getCount() {

		return comments.size();
		
	}

	@Override
	public Object getItem(int position) {

		return null;
		
	}

	@Override
	public long getItemId(int position) {
		
		return position;
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a missing row is inflated. A recycled convertView keeps its layout and only gets
		// new text, so every field is set again on each call.
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.item_comment, null);
		}
		CircleImageView iv_photo=(CircleImageView) ViewFinder.findView(convertView, R.id.iv_photo);
		TextView tv_name=(TextView) ViewFinder.findView(convertView, R.id.tv_name);
		TextView tv_content=(TextView) ViewFinder.findView(convertView, R.id.tv_content);
		TextView tv_time=(TextView) ViewFinder.findView(convertView, R.id.tv_time);
		
		// The username is shown as the name and the message as the content.
		StringRecord comment=(StringRecord) comments.get(position);
		tv_name.setText(comment.getUsername());
		tv_content.setText(comment.getMessage());
		tv_time.setText(comment.getTime());
		
		return convertView;
	}

}
