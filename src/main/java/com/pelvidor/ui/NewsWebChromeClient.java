/*
 * Shows the WebView's load progress in the progress bar. At 100 it hides the bar and its layout,
 * then has a new Handler run NewsLoadedRunnable half a second later.
 */
package com.pelvidor.ui;

import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class NewsWebChromeClient extends WebChromeClient {
    final NewsContent content;

    NewsWebChromeClient(NewsContent content) {
        this.content = content;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        if (progress == 100) {
            content.progressBar.setVisibility(View.INVISIBLE);
            content.progressLayout.setVisibility(View.INVISIBLE);
            new Handler().postDelayed(new NewsLoadedRunnable(this), 500);
            return;
        }
        content.progressBar.setProgress(progress);
    }
}
