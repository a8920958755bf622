package com.pelvidor.callback;

/**
 * onSuccess runs once a valid access token is stored; onFailure receives the error message.
 */
public interface TextChangeListener {
    void onSuccess(String text);

    void onFailure(String error);
}
