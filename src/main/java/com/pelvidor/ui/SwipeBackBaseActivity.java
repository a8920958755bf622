package com.pelvidor.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

/**
 * Base of the screens opened on top of the home screen. Like BaseActivity, it registers each
 * activity with the application and reports pause and resume to analytics.
 */
public class SwipeBackBaseActivity extends Activity
{
    public Activity activity;
    Context context;
    Toast toast;

    /**
     * Null or empty messages are dropped; background callbacks may call this.
     */
    public void showToast(String paramString)
    {
        if (!TextUtils.isEmpty(paramString))
            runOnUiThread(new ShowToastRunnable(this, paramString));
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.activity = this;
        this.context = this;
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
