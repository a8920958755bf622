package com.pelvidor.callback;

/**
 * onTextCleared receives the text that was there before it was cleared.
 */
public interface TextChangeListener {
    void onTextChanged(String text);

    void onTextCleared(String previous);
}
