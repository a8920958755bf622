package com.pelvidor.view;

/**
 * Callback with no arguments, fired when a list is pulled to refresh.
 */
public interface ActionListener {
	public void onRefresh();
}
