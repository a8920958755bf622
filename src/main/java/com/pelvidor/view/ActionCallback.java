package com.pelvidor.view;

/**
 * Callback with no arguments, fired when a list asks for more items.
 */
public interface ActionCallback {
	public void onLoadMore();
}
