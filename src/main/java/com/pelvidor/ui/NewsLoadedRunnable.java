/*
 * Posted through NewsWebChromeClient; it scrolls the article screen's WebScrollView back to its
 * top left corner.
 */
package com.pelvidor.ui;

class NewsLoadedRunnable implements Runnable {
    final NewsWebChromeClient client;

    NewsLoadedRunnable(NewsWebChromeClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        // The loaded page may have moved the scroll position; the article starts at its title.
        client.content.scrollView.scrollTo(0, 0);
    }
}
