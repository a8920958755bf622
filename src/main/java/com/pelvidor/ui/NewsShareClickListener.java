/*
 * Share button handler wired in NewsContent.initViews. It delegates to showSharePopup, which needs
 * the loaded record's title and url.
 */
package com.pelvidor.ui;

import android.view.View;

class NewsShareClickListener implements View.OnClickListener {
    final NewsContent content;

    NewsShareClickListener(NewsContent content) {
        this.content = content;
    }

    /**
     * Any exception from showing the popup is logged and swallowed so the click cannot crash the
     * screen.
     */
    public void onClick(View view) {
        try {
            content.showSharePopup();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
