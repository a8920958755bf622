/*
 * Starts a search for the typed text, asking for page "1" as a string. An empty field sends
 * nothing; otherwise the keyword is stored on the activity before the request.
 */
package com.pelvidor.ui;

import android.view.View;

import com.pelvidor.api.NewsApi;

class SearchKeywordClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchKeywordClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.searchEdit.getText().length() > 0) {
            activity.keyword = activity.searchEdit.getText().toString();
            NewsApi.getInstance(activity.activity).searchNews(activity.keyword, "1", new SearchKeywordCallback(this));
        }
    }
}
