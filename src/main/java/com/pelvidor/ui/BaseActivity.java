/*
 * Base for the app's screens: each instance adds itself to the application's activity list in
 * onCreate and removes itself in onDestroy. It reports resume and pause to the Umeng analytics
 * agent and offers helpers to start another activity and to post a toast.
 */
package com.pelvidor.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends Activity
{
    public Activity activity;
    Toast toast;

    public void openActivity(Class activityClass)
    {
        startActivity(new Intent(this, activityClass));
    }

    public void showToast(String message)
    {
        // Empty or null messages are dropped; others are posted to the UI thread, so callers on
        // any thread may use this.
        if (!TextUtils.isEmpty(message))
            runOnUiThread(new BaseToastRunnable(this, message));
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.activity = this;
        CustomApplication.getInstance().addActivity(this);
    }

    protected void onDestroy()
    {
        super.onDestroy();
        CustomApplication.getInstance().removeActivity(this);
    }

    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
