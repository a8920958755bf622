package com.pelvidor.view;

/**
 * Callback with no arguments, fired when a task finishes.
 */
public interface ActionListener {
	public void onFinish();
}
