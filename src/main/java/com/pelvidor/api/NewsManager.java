/*
 * Supplies the news features: a fixed catalogue of 42 tags, a first-run step that stores that
 * catalogue through DatabaseManager, and a keyword search whose reply NewsSearchHandler parses
 * into DetailRecord objects for a ResultCallback. One shared instance is reached through
 * getInstance. The Context it holds is what populateTags hands to DatabaseManager, so getInstance
 * must have run with a usable Context before populateTags is called.
 */
package com.pelvidor.api;

import android.content.Context;

import com.pelvidor.api2.HttpHelper;
import com.pelvidor.bean.TagItem;
import com.pelvidor.callback.ResultCallback;
import com.pelvidor.database.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

public class NewsManager {
    /**
     * Lazily created shared instance; getInstance is the only code here that assigns it.
     */
    private static NewsManager instance;

    Context context;

    /**
     * Monitor used by getInstance so that two threads racing on the first call create only one
     * instance.
     */
    private static Object lock = new Object();

    /**
     * Checks for the instance once without locking and again inside the lock. The Context is
     * stored only by calls that saw no instance at the first check, so once the instance exists,
     * later calls return it without replacing its Context with their own.
     */
    public static NewsManager getInstance(Context ctx) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null)
                    instance = new NewsManager();
                instance.setContext(ctx);
            }
        }
        return instance;
    }

    /**
     * Builds a new list on every call, with ids 1 to 42 in order. The third argument is true for
     * ids 1 to 5 and false for the rest. The raw List return type means callers must cast elements
     * to TagItem, as populateTags does.
     */
    public List getTags() {
        List<TagItem> items = new ArrayList<TagItem>();

        items.add(new TagItem(1, "山东", true));
        items.add(new TagItem(2, "楼市", true));
        items.add(new TagItem(3, "济南", true));
        items.add(new TagItem(4, "投资", true));
        items.add(new TagItem(5, "互联网金融", true));
        items.add(new TagItem(6, "理财产品", false));
        items.add(new TagItem(7, "新三板", false));
        items.add(new TagItem(8, "奇闻异事", false));
        items.add(new TagItem(9, "汽车", false));
        items.add(new TagItem(10, "济南旅游", false));
        items.add(new TagItem(11, "创业", false));
        items.add(new TagItem(12, "淘宝", false));
        items.add(new TagItem(13, "消费主张", false));
        items.add(new TagItem(14, "微商", false));
        items.add(new TagItem(15, "艺术品", false));
        items.add(new TagItem(16, "财富经", false));
        items.add(new TagItem(17, "创业故事", false));
        items.add(new TagItem(18, "济南美食", false));
        items.add(new TagItem(19, "互联网", false));
        items.add(new TagItem(20, "手机", false));
        items.add(new TagItem(21, "反腐", false));
        items.add(new TagItem(22, "王思聪", false));
        items.add(new TagItem(23, "范冰冰", false));
        items.add(new TagItem(24, "O2O", false));
        items.add(new TagItem(25, "微段子", false));
        items.add(new TagItem(26, "爱车族", false));
        items.add(new TagItem(27, "马云", false));
        items.add(new TagItem(28, "电商", false));
        items.add(new TagItem(29, "互联网+", false));
        items.add(new TagItem(30, "奢侈品", false));
        items.add(new TagItem(31, "APP", false));
        items.add(new TagItem(32, "娱乐圈", false));
        items.add(new TagItem(33, "刘强东", false));
        items.add(new TagItem(34, "王健林", false));
        items.add(new TagItem(35, "瘦身减肥", false));
        items.add(new TagItem(36, "创客", false));
        items.add(new TagItem(37, "电影电视剧", false));
        items.add(new TagItem(38, "毕福剑", false));
        items.add(new TagItem(39, "90后", false));
        items.add(new TagItem(40, "朋友圈", false));
        items.add(new TagItem(41, "养生之道", false));
        items.add(new TagItem(42, "二胎", false));

        return items;
    }

    /**
     * Load news by key words
     *
     * @param words    key words
     * @param page     the page
     * @param callback callback interface
     */
    public void fetchNews(String words, String page, ResultCallback callback) {
        // Keywords and page are passed as the two name/value pairs; the result arrives later
        // through NewsSearchHandler, not as a return value.
        HttpHelper.getWithTwoParams("http://api.newsportal.example/News/newsListbyBQ", "keywords", words, "page", page, new NewsSearchHandler(this, callback));
    }

    /**
     * save items into database
     */
    public void populateTags() {
        // The catalogue is inserted only when getCheckedTags returns an empty list, so once
        // checked tags exist a later call does not insert all 42 again.
        if (DatabaseManager.getInstance(context).getCheckedTags().size() == 0) {
            // Each pass calls getTags, which builds a fresh 42-item list, and inserts the item at
            // index i, so the tags go in by id order from 1 to 42.
            for (int i = 0; i < getTags().size(); i++)
                DatabaseManager.getInstance(context).insertTag((TagItem) getTags().get(i));
        }
    }

    /**
     * Called from getInstance; replacing the Context here also changes the one populateTags passes
     * to DatabaseManager.
     */
    public void setContext(Context ctx) {
        context = ctx;
    }
}
