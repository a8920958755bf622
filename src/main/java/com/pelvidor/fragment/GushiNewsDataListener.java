package com.pelvidor.fragment;

import android.view.View;

import com.pelvidor.adapter.NewsListAdapter;
import com.pelvidor.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback for the first page of the Gushi list: builds the list adapter and attaches the list
 * listeners once data arrives.
 */
class GushiNewsDataListener implements ResultCallback
{
    final GushiNewsFragment fragment;

    GushiNewsDataListener(GushiNewsFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * A failure is taken as an empty first page.
     */
    public void onFailure(String error)
    {
        // An empty first page in place of the failed one: the spinner goes and the listeners
        // come, so a pull can try again.
        onSuccess(new ArrayList());
    }

    public void onSuccess(List newsList)
    {
        this.fragment.progressBar.setVisibility(View.GONE);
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
