/*
 * Shows the news of one category, with its name as title. onCreate reads the category id from the
 * intent before initListeners fetches page 1. Pull to refresh fetches page 1 again, and load-more
 * fetches the next page, each result going to a separate callback.
 */
package com.pelvidor.ui;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvidor.R;
import com.pelvidor.adapter.FavoriteAdapter;
import com.pelvidor.api.NewsApi;
import com.pelvidor.view.SingleLayoutListView;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryListActivity extends SwipeBackBaseActivity
{
    private ImageButton backButton;
    private String catId;
    SingleLayoutListView newsListView;
    FavoriteAdapter newsAdapter;
    /**
     * Last page asked for; load-more adds one before each request, so 1 becomes 2 on the first
     * load-more.
     */
    int page = 1;
    ProgressBar progressBar;
    private TextView titleView;
    List newsList = new ArrayList();

    private void initViews()
    {
        this.backButton = ((ImageButton)findViewById(R.id.back));
        this.newsListView = ((SingleLayoutListView)findViewById(R.id.lv_news));
        this.titleView = ((TextView)findViewById(R.id.tv_title));
        this.progressBar = ((ProgressBar)findViewById(R.id.progressBar));
    }

    private void initListeners()
    {
        this.backButton.setOnClickListener(new DiscoveryCloseClickListener(this));
        this.titleView.setText(getIntent().getStringExtra("cat_name"));
        this.newsListView.setCanLoadMore(true);
        this.newsListView.setCanRefresh(true);
        this.newsListView.setAutoLoadMore(true);
        NewsApi.getInstance(this);
        NewsApi.fetchNewsList(this.catId, "1", new DiscoveryListCallback(this));
    }

    final void refreshNews()
    {
        // Paging restarts at page 1 once it has come, so the next load-more asks for page 2.
        NewsApi.getInstance(this.activity);
        NewsApi.fetchNewsList(this.catId, "1", new DiscoveryRefreshDataCallback(this));
    }

    final void loadMoreNews()
    {
        this.page = (1 + this.page);
        NewsApi.getInstance(this.activity);
        NewsApi.fetchNewsList(this.catId, Integer.toString(this.page), new DiscoveryMoreDataCallback(this));
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discovery_list);
        // Read before initListeners, whose first fetch uses it.
        this.catId = getIntent().getStringExtra("cat_id");
        initViews();
        initListeners();
    }
}
