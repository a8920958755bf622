/*
 * Returns the matched list together with the searched text, or an error text.
 */
package com.pelvidor.callback;

import java.util.List;

public interface SearchCallback {
    void onSuccess(List items, String content);

    void onFailure(String error);
}
