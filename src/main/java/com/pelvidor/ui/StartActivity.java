/*
 * Splash screen that posts message 1 to a new StartHandler with a 2000 ms delay, so the splash
 * stays for two seconds.
 */
package com.pelvidor.ui;

import android.os.Bundle;

import com.pelvidor.R;

/**
 * Launcher: shows the splash, then StartHandler's message 1 opens HomeActivity.
 */
public class StartActivity extends BaseActivity
{
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        new StartHandler(this).sendEmptyMessageDelayed(1, 2000L);
    }
}
