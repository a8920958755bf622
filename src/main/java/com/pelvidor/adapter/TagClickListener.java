package com.pelvidor.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.pelvidor.bean.TagItem;
import com.pelvidor.database.DatabaseManager;

class TagClickListener implements View.OnClickListener {
		final TagAdapter adapter;
		final CheckBox checkBox;
		final TagItem tag;

		TagClickListener(TagAdapter tagAdapter, CheckBox chk_tag, TagItem tagItem) {
			this.adapter=tagAdapter;
			this.checkBox=chk_tag;
			this.tag=tagItem;
		}

		@Override
		public void onClick(View v) {
			// The CheckBox has already toggled when the click arrives, so its new state is stored
			// as 1 for checked and 0 otherwise.
			// The item keeps the state too, so a row bound to it again shows it.
			tag.setChecked(checkBox.isChecked());
			if(checkBox.isChecked()){
				DatabaseManager.getInstance(adapter.context).updateTagChecked(tag.getId(), 1);
			}else{
				DatabaseManager.getInstance(adapter.context).updateTagChecked(tag.getId(), 0);
			}
		}
	}
