/*
 * Lazily creates one shared CategoryManager and serves a fixed, ordered list of nine StringPair
 * entries, each pairing an id string with a display name; no network or storage is touched.
 */
package com.pelvidor.api;

import android.content.Context;

import com.pelvidor.bean.StringPair;

import java.util.ArrayList;
import java.util.List;

public class CategoryManager {

    private static CategoryManager instance;
    private static Object lock = new Object();
    Context context;

    /**
     * Double-checked creation under the lock; setContext runs only when the unlocked check finds
     * no instance, so once the instance exists, later calls return it with the earlier Context
     * unchanged.
     */
    public static CategoryManager getInstance(Context context) {
        if (instance == null) {
            synchronized(lock) {
                if (instance == null) {
                    instance = new CategoryManager();
                }
                instance.setContext(context);
            }
        }
        return instance;
    }

    public List getCategories() {
        // A new list is built on every call, so a caller may change it without affecting later
        // results.
        List categories = new ArrayList();
        categories.add(new StringPair("61", "推荐"));
        categories.add(new StringPair("64", "财经"));
        categories.add(new StringPair("81", "股市"));
        categories.add(new StringPair("63", "山东"));
        categories.add(new StringPair("115", "八卦"));
        categories.add(new StringPair("66", "科技"));
        categories.add(new StringPair("113", "社会"));
        categories.add(new StringPair("67", "消费"));
        categories.add(new StringPair("69", "观察"));
        return categories;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
