/*
 * Reloads the news page through NewsContent.reloadPage when its load view is clicked.
 */
package com.pelvidor.ui;

import android.view.View;

class NewsLoadClickListener implements View.OnClickListener {
    final NewsContent content;

    NewsLoadClickListener(NewsContent content) {
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        content.reloadPage();
    }
}
