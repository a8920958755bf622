/*
 * Application object that holds app-wide state. onCreate publishes the instance for the static
 * getInstance, starts Crashlytics through Fabric and configures the shared image loader.
 * BaseActivity feeds the activity list, and the session and user stores are built on first request
 * and then reused.
 */
package com.pelvidor.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.pelvidor.api2.SessionStore;
import com.pelvidor.api2.UserStore;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.util.LinkedList;

public class CustomApplication extends Application
{
    public static CustomApplication instance;
    private LinkedList activities = new LinkedList();
    SessionStore oauthStore;
    UserStore userInfoStore;

    public static CustomApplication getInstance()
    {
        // Null until onCreate has run.
        return instance;
    }

    public static void initImageLoader(Context context)
    {
        File cacheDir = StorageUtils.getOwnCacheDirectory(context, "finnews/cache");
        // Three loader threads, with LIFO order so the most recently requested image loads first.
        // A weak memory cache keeps one size per image, and files on disk are named by MD5 and
        // kept without limit under finnews/cache in the app's own cache directory.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPoolSize(3).threadPriority(3).memoryCache(new WeakMemoryCache()).denyCacheImageMultipleSizesInMemory().discCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).discCache(new UnlimitedDiskCache(cacheDir)).writeDebugLogs().build();
        ImageLoader.getInstance().init(config);
    }

    private void setupImageLoader()
    {
        initImageLoader(getApplicationContext());
    }

    public void addActivity(Activity activity)
    {
        this.activities.add(activity);
    }

    public synchronized SessionStore getOauthStore()
    {
        // The method lock makes the null check and the creation one step, so two threads cannot
        // build two stores.
        if (this.oauthStore == null)
            this.oauthStore = new SessionStore(this, "oauth");
        return this.oauthStore;
    }

    public void removeActivity(Activity activity)
    {
        this.activities.remove(activity);
    }

    public synchronized UserStore getUserInfoStore()
    {
        if (this.userInfoStore == null)
            this.userInfoStore = new UserStore(this, "user_info");
        return this.userInfoStore;
    }

    public void onCreate()
    {
        super.onCreate();
        instance = this;
        Fabric.with(this, new Crashlytics());
        setupImageLoader();
    }
}
