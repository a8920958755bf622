package com.pelvidor.callback;

import com.pelvidor.bean.MultiFieldRecord;

/**
 * Delivers one selected MultiFieldRecord, or an error message on failure.
 */
public interface MultiItemCallback {
    void onItemSelected(MultiFieldRecord record);

    void onFailure(String error);
}
