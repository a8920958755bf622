package com.pelvidor.callback;

import com.pelvidor.bean.TextRecord;

/**
 * Delivers the loaded user profile as a TextRecord, or an error message on failure.
 */
public interface TextItemCallback {
    void onSuccess(TextRecord record);

    void onFailure(String error);
}
