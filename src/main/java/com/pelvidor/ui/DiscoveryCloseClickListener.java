/*
 * Closes the discovery list activity when its close view is clicked, without setting a result.
 */
package com.pelvidor.ui;

import android.view.View;

class DiscoveryCloseClickListener implements View.OnClickListener {
    final DiscoveryListActivity activity;

    DiscoveryCloseClickListener(DiscoveryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
