package com.pelvidor.callback;

/**
 * Success receives the result text, such as a uid, and failure the error message.
 */
public interface TextActionListener {
    void onSuccess(String text);

    void onFailure(String error);
}
