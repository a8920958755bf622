/*
 * Shows TagItem entries as checkboxes labelled with the tag name, each checked according to the
 * item's stored state. Each bind attaches a new TagClickListener for the current item, so a
 * recycled checkbox reports clicks against the tag it now shows.
 */
package com.pelvidor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.pelvidor.R;
import com.pelvidor.bean.TagItem;

import java.util.List;

public class TagAdapter extends BaseAdapter {

	Context context;

	private List tags;

	public TagAdapter(Context context, List tags) {
		this.context = context;
		this.tags = tags;
	}

	@Override
	public int getCount() {
		return tags.size();
	}

	@Override
	public Object getItem(int position) {
		return tags.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_tag, null);
		}
		CheckBox chk_tag = (CheckBox) ViewFinder.findView(convertView, R.id.chk_tag);
		TagItem tagItem = (TagItem) tags.get(position);
		chk_tag.setChecked(tagItem.isChecked());
		// This replaces any listener left from the row's previous item.
		chk_tag.setOnClickListener(new TagClickListener(this,chk_tag,tagItem));
		chk_tag.setText(tagItem.getName());
		return convertView;
	}

}
