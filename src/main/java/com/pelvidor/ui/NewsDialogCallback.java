package com.pelvidor.ui;

import com.pelvidor.callback.TextActionListener;

class NewsDialogCallback implements TextActionListener {
    final NewsContent content;

    NewsDialogCallback(NewsContent content) {
        this.content = content;
    }

    /**
     * Confirming only dismisses the login dialog; cancelling leaves it open.
     */
    @Override
    public void onSuccess(String str) {
        content.loginDialog.dismiss();
    }

    @Override
    public void onFailure(String str) {
    }
}
