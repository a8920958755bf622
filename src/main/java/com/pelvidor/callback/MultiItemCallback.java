package com.pelvidor.callback;

import com.pelvidor.bean.MultiFieldRecord;

/**
 * Delivers the loaded weather as a MultiFieldRecord, or an error message on failure.
 */
public interface MultiItemCallback {
    void onSuccess(MultiFieldRecord record);

    void onFailure(String error);
}
