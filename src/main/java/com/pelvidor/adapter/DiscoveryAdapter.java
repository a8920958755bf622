/*
 * Binds Column items to cells that show a title, an image and a delete button. Each image's height
 * is scaled from the screen height, which is read once in the constructor. Delete clicks go
 * through a DiscoveryClickListener to the ViewPairListener given to the constructor, along with
 * the cell, its parent and its position. Default columns hide the delete button.
 */
package com.pelvidor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvidor.R;
import com.pelvidor.api2.ScreenMetrics;
import com.pelvidor.bean.Column;
import com.pelvidor.callback.ViewPairListener;
import com.pelvidor.view.TriangleButton;

import java.util.List;

public class DiscoveryAdapter extends BaseAdapter {
	private Context context;
	private List items;
	private int screenHeight;//屏幕高度
	
	ViewPairListener listener;
	public DiscoveryAdapter(Context context, List items,ViewPairListener listener){
		this.context=context;
		this.items=items;
		this.listener=listener;
		screenHeight=ScreenMetrics.screenHeight(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.item_column, null);
		}
		TextView tv_title=(TextView) ViewFinder.findView(convertView,R.id.tv_title);
		ImageView imageView=(ImageView) ViewFinder.findView(convertView,R.id.iv_column);
		TriangleButton btn_delete=(TriangleButton) ViewFinder.findView(convertView,R.id.btn_delete);
		// The button is made visible first because a recycled cell may have hidden it for a
		// default column. The check below hides it again when needed.
		btn_delete.setVisibility(View.VISIBLE);
		
		//根据屏幕大小动态调整图片大小
		int p=screenHeight/5+20;
		ViewGroup.LayoutParams param=imageView.getLayoutParams();
		param.height=p;
		imageView.setLayoutParams(param);
		
		btn_delete.setOnClickListener(new DiscoveryClickListener(this,convertView,parent,position,btn_delete));
		Column column=(Column) items.get(position);
		tv_title.setText(column.getName());
		if(column.is_default()){
			btn_delete.setVisibility(View.GONE);
		}
		imageView.setImageResource(column.getImage_id());
		return convertView;
	}
	

}
