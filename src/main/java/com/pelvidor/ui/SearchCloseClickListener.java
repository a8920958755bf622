/*
 * Ends the search activity when its close view is clicked, without setting a result.
 */
package com.pelvidor.ui;

import android.view.View;

class SearchCloseClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchCloseClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
