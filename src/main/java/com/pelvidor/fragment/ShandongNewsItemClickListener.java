/*
 * Click handler for the news list of the fragment reached through ShandongNewsLoadCallback. It
 * starts NewsContent from that fragment, with the tapped record's id and thumbnail url as extras.
 */
package com.pelvidor.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelvidor.bean.DetailRecord;
import com.pelvidor.ui.NewsContent;

/**
 * Opens the tapped news item in NewsContent. The adapter is read through owner.fragment at click
 * time, so an adapter swapped in by a refresh is used.
 */
class ShandongNewsItemClickListener implements AdapterView.OnItemClickListener {
    final ShandongNewsLoadCallback owner;

    ShandongNewsItemClickListener(ShandongNewsLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // List positions run one ahead of adapter indexes: position 1 reads item 0.
        DetailRecord obj = (DetailRecord) owner.fragment.adapter.getItem(position - 1);
        Intent intent = new Intent();
        // NewsContent.onCreate reads news_id, which must be the record's id for the detail request
        // to find the article.
        intent.putExtra("news_id", obj.getId());
        intent.putExtra("news_thumb_url", obj.getImageUrl());
        intent.setClass(owner.fragment.getActivity(), NewsContent.class);
        owner.fragment.startActivity(intent);
    }
}
