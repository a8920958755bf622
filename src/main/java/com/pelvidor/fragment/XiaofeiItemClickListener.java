package com.pelvidor.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelvidor.bean.DetailRecord;
import com.pelvidor.ui.NewsContent;

/**
 * Opens NewsContent for the tapped item, passing getId() as news_id and getImageUrl() as
 * news_thumb_url.
 */
class XiaofeiItemClickListener implements AdapterView.OnItemClickListener {
    final XiaofeiInitialCallback owner;

    XiaofeiItemClickListener(XiaofeiInitialCallback xiaofeiInitialCallback) {
        owner = xiaofeiInitialCallback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The adapter index is position - 1, so position 1 maps to item 0.
        DetailRecord obj = (DetailRecord) owner.owner.adapter.getItem(position - 1);
        Intent intent = new Intent();
        intent.putExtra("news_id", obj.getId());
        intent.putExtra("news_thumb_url", obj.getImageUrl());
        intent.setClass(owner.owner.getActivity(), NewsContent.class);
        owner.owner.startActivity(intent);
    }
}
