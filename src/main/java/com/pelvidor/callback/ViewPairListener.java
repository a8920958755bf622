package com.pelvidor.callback;

import android.view.View;

/**
 * Receives two views together with a position for each.
 */
public interface ViewPairListener {
    void onViewPairAction(View view1, View view2, int pos1, int pos2);
}
