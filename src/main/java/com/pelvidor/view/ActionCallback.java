package com.pelvidor.view;

/**
 * Callback with no arguments, fired when an action happens.
 */
public interface ActionCallback {
	public void onAction();
}
