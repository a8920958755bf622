/*
 * Makes the WebView load each link it is asked to follow, returning true so the system does not
 * handle the URL.
 */
package com.pelvidor.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class NewsWebViewClient extends WebViewClient {
    final NewsContent content;

    NewsWebViewClient(NewsContent content) {
        this.content = content;
    }

    // Keep navigation inside this WebView
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
