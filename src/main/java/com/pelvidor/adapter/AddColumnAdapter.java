/*
 * Binds a list of Column objects to list rows, inflating one row per column that shows its name, a
 * default label and a choose button. Default columns show the label, put the selected image on the
 * button and cannot be clicked. The button's visibility is then decided by the column's selected
 * flag.
 */
package com.pelvidor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pelvidor.R;
import com.pelvidor.bean.Column;

import java.util.List;

public class AddColumnAdapter extends BaseAdapter{
	private Context context;
	private List columns;
	public AddColumnAdapter(Context context,List columns){
		this.context=context;
		this.columns=columns;
	}
	@Override
	public int getCount() {
		return columns.size();
	}

	@Override
	public Object getItem(int position) {
		return columns.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.item_add_column, null);
		}
		TextView tv_name=(TextView) ViewFinder.findView(convertView, R.id.tv_name);
		TextView tv_default=(TextView) ViewFinder.findView(convertView, R.id.tv_default);
		ImageButton ibn_choose=(ImageButton) ViewFinder.findView(convertView, R.id.imgBtn_choose);
		// The list is raw, so each element is cast here and must be a Column or binding throws
		// ClassCastException.
		Column column=(Column) columns.get(position);
		tv_name.setText(column.getName());
		if(column.is_default()){
			ibn_choose.setImageResource(R.drawable.find_selected);
			ibn_choose.setVisibility(View.VISIBLE);
			tv_default.setVisibility(View.VISIBLE);
		}else{
			tv_default.setVisibility(View.GONE);
		}
		// This runs after the default branch. A default column that is not selected therefore ends
		// with the button hidden, even though the default branch made it visible.
		if(column.is_selected()){
			ibn_choose.setVisibility(View.VISIBLE);
		}else if(!column.is_selected()){
			ibn_choose.setVisibility(View.GONE);
		}
		
		return convertView;
	}
	
	//重写ListView某项（Position）点击失效解决方案
	@Override  
    public boolean isEnabled(int position) {  
		Column column=(Column) getItem(position);
		
        if (column.is_default()) {  
            //false 禁用该项不可点击的项  
        	return false;  
        }else{
        	return super.isEnabled(position);
        }
    }  
}
