package com.pelvidor.callback;

/**
 * Gives separate notifications for text that is added and text that is removed.
 */
public interface TextEventListener {
    void onTextAdded(String text);

    void onTextRemoved(String text);
}
