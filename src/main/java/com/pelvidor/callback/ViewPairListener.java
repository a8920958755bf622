package com.pelvidor.callback;

import android.view.View;

/**
 * Receives a tap on a row's delete button: the row, its parent, the row's position and the
 * button's id.
 */
public interface ViewPairListener {
    void onDeleteClick(View row, View parent, int position, int viewId);
}
