package com.pelvidor.callback;

/**
 * Both confirm and cancel receive the text as it stands.
 */
public interface TextActionListener {
    void onConfirm(String text);

    void onCancel(String text);
}
