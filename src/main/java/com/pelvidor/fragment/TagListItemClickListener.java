/*
 * Opens NewsContent for a tapped tag-list row, passing only the record's id as news_id and no
 * thumbnail url, reading the adapter at tap time through the fragment held by its initial
 * callback.
 */
package com.pelvidor.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelvidor.bean.DetailRecord;
import com.pelvidor.ui.NewsContent;

class TagListItemClickListener implements AdapterView.OnItemClickListener {
    final TagListInitialCallback owner;

    TagListItemClickListener(TagListInitialCallback tagListInitialCallback) {
        owner = tagListInitialCallback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Position 1 maps to adapter item 0; each item must be a DetailRecord for the cast to
        // succeed.
        DetailRecord obj = (DetailRecord) owner.owner.adapter.getItem(position - 1);
        Intent intent = new Intent();
        intent.putExtra("news_id", obj.getId());
        intent.setClass(owner.owner.getActivity(), NewsContent.class);
        owner.owner.startActivity(intent);
    }
}
