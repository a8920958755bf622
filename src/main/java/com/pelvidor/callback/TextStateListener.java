package com.pelvidor.callback;

/**
 * Result of a third-party login: the uid of the linked account, the service's message when no
 * account is linked, or an error message.
 */
public interface TextStateListener {
    void onSuccess(String uid);

    void onNotLinked(String message);

    void onFailure(String error);
}
