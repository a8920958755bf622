package com.pelvidor.fragment;

import com.pelvidor.adapter.NewsListAdapter;
import com.pelvidor.callback.ResultCallback;

import java.util.List;

/**
 * Callback for the tag news list: builds the list adapter and attaches the list listeners once
 * data arrives.
 */
class GushiNewsDataListener implements ResultCallback
{
    final GushiNewsFragment fragment;

    GushiNewsDataListener(GushiNewsFragment paramTagNewsFragment)
    {
        fragment = paramTagNewsFragment;
    }

    /**
     * Failures are ignored here, so the progress bar stays visible and no list listeners get
     * attached.
     */
    public void onFailure(String code)
    {
    }

    public void onSuccess(List newsList)
    {
        // 8 is View.GONE.
        this.fragment.progressBar.setVisibility(8);
        this.fragment.items = newsList;
        // A new adapter is built over the received list on every success, and the fragment's items
        // are replaced rather than appended to.
        this.fragment.adapter = new NewsListAdapter(this.fragment.getActivity(), this.fragment.items);
        this.fragment.listView.setAdapter(this.fragment.adapter);
        this.fragment.listView.setOnItemClickListener(new CategoryNewsItemClickListener(this));
        this.fragment.listView.setOnRefreshListener(new CategoryNewsRefreshListener(this));
        this.fragment.listView.setOnLoadListener(new CategoryNewsLoadMoreListener(this));
    }
}
