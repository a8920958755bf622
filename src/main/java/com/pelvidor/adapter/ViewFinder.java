/*
 * Caches each row's child views in a SparseArray keyed by view id and stored as the row's tag, so
 * each id is looked up once per row. The row's tag must hold nothing else, or the cast fails.
 */
package com.pelvidor.adapter;

import android.util.SparseArray;
import android.view.View;

public class ViewFinder {
	/**
	 * 在convertView的tag中缓存子View，避免getView中重复调用findViewById
	 */
	@SuppressWarnings("unchecked")
	public static View findView(View convertView,int id){
		SparseArray<View> viewHolder=(SparseArray<View>) convertView.getTag();
		if(viewHolder==null){
			viewHolder=new SparseArray<View>();
			convertView.setTag(viewHolder);
		}
		View childView=viewHolder.get(id);
		if(childView==null){
			childView=convertView.findViewById(id);
			viewHolder.put(id, childView);
		}
		return childView;
	}
}
