package com.pelvidor.callback;

import com.pelvidor.bean.ExpandedRecord;

/**
 * Delivers one chosen ExpandedRecord, or an error message on failure.
 */
public interface SelectionCallback {
    void onSelected(ExpandedRecord record);

    void onFailure(String error);
}
