package com.pelvidor.callback;

import com.pelvidor.bean.ExpandedRecord;

/**
 * Delivers an article's loaded ExpandedRecord, or an error message on failure.
 */
public interface SelectionCallback {
    void onSuccess(ExpandedRecord record);

    void onFailure(String error);
}
