package com.pelvidor.callback;

/**
 * One callback for each state change, and each one receives its text.
 */
public interface TextStateListener {
    void onStarted(String text);

    void onStopped(String text);

    void onPaused(String text);
}
