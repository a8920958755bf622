package com.pelvidor.callback;

import com.pelvidor.bean.TextRecord;

/**
 * Delivers one selected TextRecord, or an error message on failure.
 */
public interface TextItemCallback {
    void onItemSelected(TextRecord record);

    void onFailure(String error);
}
