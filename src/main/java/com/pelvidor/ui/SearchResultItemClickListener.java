/*
 * Opens NewsContent for the tapped search result and passes the record's id under news_id. It
 * reaches the activity through the keyword callback and its listener.
 */
package com.pelvidor.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelvidor.bean.DetailRecord;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
    final SearchKeywordCallback callback;

    SearchResultItemClickListener(SearchKeywordCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The list position runs one ahead of the adapter index, so tapping position 1 reads
        // adapter item 0.
        DetailRecord record = (DetailRecord) callback.listener.activity.resultAdapter.getItem(position - 1);
        Intent intent = new Intent();
        // The value passed as "news_id" is the record's getId().
        intent.putExtra("news_id", record.getId());
        intent.setClass(callback.listener.activity.activity, NewsContent.class);
        callback.listener.activity.startActivity(intent);
    }
}
