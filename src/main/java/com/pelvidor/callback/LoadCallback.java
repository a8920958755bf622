/*
 * Reports a loaded list through onSuccess, or an error text through onFailure.
 */
package com.pelvidor.callback;

import java.util.List;

public interface LoadCallback {
    void onSuccess(List items);

    void onFailure(String error);
}
