/*
 * Builds the discovery screen: a multi-column list of columns read from DatabaseManager, topped by
 * a weather header that shows today's date. onCreateView inflates both layouts, binds the header's
 * text views, adds the header to the list and only then calls init, which writes to tvDate and so
 * needs those views bound. init asks ColumnManager to set up columns and fetch weather, then
 * builds the adapter over the stored columns with removal and click listeners. onActivityResult
 * rebuilds the adapter from the database when a result code of 10 comes back.
 */
package com.pelvidor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huewu.pla.lib.MultiColumnListView;
import com.pelvidor.R;
import com.pelvidor.adapter.DiscoveryAdapter;
import com.pelvidor.api.ColumnManager;
import com.pelvidor.database.DatabaseManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DiscoveryFragment extends BaseFragment
{

	private TextView tvDate;
	TextView tvCity;
	TextView tvPm25;
	TextView tvHint;

	private MultiColumnListView listView;

	List items;
	DiscoveryAdapter adapter;

	RelativeLayout weatherLayout;

	
	private void init()
	{
		ColumnManager.getInstance(getActivity()).initColumns();

		// Year/month/day followed by the short weekday name in the default locale.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd E");
		String today = sdf.format(new Date());
		tvDate.setText(today);
		ColumnManager.getInstance(getActivity()).fetchWeather(new DiscoveryWeatherCallback(this));

		items = new ArrayList();
		items = DatabaseManager.getInstance(getActivity()).getColumns();
		adapter = new DiscoveryAdapter(getActivity(), items, new DiscoveryColumnRemoveListener(this));

		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new DiscoveryColumnClickListener(this));
	}

	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_discovery, container, false);

		// Inflated without a parent so it can be handed to addHeaderView; it is added here, before
		// init sets the adapter.
		View headerView = inflater.inflate(R.layout.view_weather, null);

		weatherLayout = (RelativeLayout) headerView.findViewById(R.id.layout_weather);
		tvPm25 = (TextView) headerView.findViewById(R.id.tv_pm25);
		tvCity = (TextView) headerView.findViewById(R.id.tv_city);
		tvDate = (TextView) headerView.findViewById(R.id.tv_date);
		tvHint = (TextView) headerView.findViewById(R.id.tv_hint);

		listView = (MultiColumnListView) view.findViewById(R.id.mlv_discovery);
		listView.setSelector(R.color.total_transparent);
        listView.addHeaderView(headerView);
        
		init();

		return view;
	}
	
	

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Keyed on resultCode, not requestCode, so any started screen that returns 10 causes the
		// reload.
		switch (resultCode) {
		case 10:
			// reload the columns from the database
			items = DatabaseManager.getInstance(getActivity()).getColumns();
			adapter = new DiscoveryAdapter(getActivity(), items, new DiscoveryColumnDeleteListener(this));
			listView.setAdapter(adapter);
			break;
		default:
			break;
		}
	};

}
