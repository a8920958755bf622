/*
 * onCreate wires the search button to SearchKeywordClickListener and the back button to
 * SearchCloseClickListener. Results show in a SingleLayoutListView with automatic load-more.
 * loadNextPage asks NewsApi for the following page of the current keyword and reports to
 * SearchMoreResultCallback.
 */
package com.pelvidor.ui;

import android.os.Bundle;
import android.widget.EditText;

import com.pelvidor.R;
import com.pelvidor.adapter.FavoriteAdapter;
import com.pelvidor.api.NewsApi;
import com.pelvidor.view.SingleLayoutListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the articles by keyword; load-more appends the next page of the same search.
 */
public class SearchActivity extends BaseActivity
{
    EditText searchEdit;
    String keyword;
    List results = new ArrayList();
    FavoriteAdapter resultAdapter;
    SingleLayoutListView resultList;
    int page = 1;
    /**
     * The result list that page counts for. A new search replaces the list, so paging restarts.
     */
    private List pagedResults;

    final void loadNextPage()
    {
        // Compares list identity, not contents. After a new search installs a fresh results list,
        // the first call requests page 2, with page 1 taken as already shown. Further calls on
        // that same list ask for 3, 4 and so on.
        this.page = (this.results == this.pagedResults) ? 1 + this.page : 2;
        this.pagedResults = this.results;
        NewsApi.getInstance(this).searchNews(this.keyword, Integer.toString(this.page), new SearchMoreResultCallback(this));
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        this.searchEdit = ((EditText)findViewById(R.id.et_search));
        this.resultList = ((SingleLayoutListView)findViewById(R.id.lv_result));
        this.resultList.setCanLoadMore(true);
        this.resultList.setAutoLoadMore(true);
        findViewById(R.id.back).setOnClickListener(new SearchCloseClickListener(this));
        findViewById(R.id.btn_search).setOnClickListener(new SearchKeywordClickListener(this));
    }
}
