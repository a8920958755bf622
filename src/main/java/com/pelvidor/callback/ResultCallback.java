/*
 * Same shape as LoadCallback: a list on success, an error text on failure.
 */
package com.pelvidor.callback;

import java.util.List;

public interface ResultCallback {
    void onSuccess(List items);

    void onFailure(String error);
}
