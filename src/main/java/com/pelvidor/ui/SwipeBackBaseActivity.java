/*
 * Base activity that keeps itself as a Context field and posts toasts on the UI thread through
 * ShowToastRunnable. Subclasses' network callbacks can therefore call showToast from any thread.
 */
package com.pelvidor.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Base of the screens opened on top of the home screen: a BaseActivity whose listener classes
 * reach it as a Context too.
 */
public class SwipeBackBaseActivity extends BaseActivity
{
    /**
     * Set to this in onCreate, so it stays null until this class's onCreate has run.
     */
    Context context;

    /**
     * Null or empty messages are dropped; background callbacks may call this.
     */
    public void showToast(String message)
    {
        if (!TextUtils.isEmpty(message))
            runOnUiThread(new ShowToastRunnable(this, message));
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.context = this;
    }
}
