package com.pelvidor.callback;

/**
 * onResult receives the service's answer, a uid or a message; onError the error message.
 */
public interface TextEventListener {
    void onResult(String result);

    void onError(String error);
}
