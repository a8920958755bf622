package com.pelvidor.ui;

import com.pelvidor.callback.TextActionListener;

class NewsDialogCallback implements TextActionListener {
    final NewsContent content;

    NewsDialogCallback(NewsContent content) {
        this.content = content;
    }

    /**
     * A login only dismisses the login dialog; a failure leaves it open.
     */
    @Override
    public void onSuccess(String str) {
        content.loginDialog.dismiss();
    }

    @Override
    public void onFailure(String str) {
    }
}
