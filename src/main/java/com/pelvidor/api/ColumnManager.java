/*
 * Supplies a built-in set of nine Column entries, copies them into the database once when it holds
 * no columns, and starts a weather request whose reply WeatherHandler maps for the caller. One
 * shared instance is created on first use and keeps the Context that database seeding needs, so
 * getInstance must have received a Context before initColumns runs.
 */
package com.pelvidor.api;

import android.content.Context;

import com.pelvidor.R;
import com.pelvidor.bean.Column;
import com.pelvidor.database.DatabaseManager;
import com.pelvidor.callback.MultiItemCallback;
import com.pelvidor.api2.HttpHelper;

import java.util.ArrayList;
import java.util.List;

public class ColumnManager {

    private static ColumnManager instance;
    private static Object lock = new Object();
    Context context;

    public static ColumnManager getInstance(Context context) {
        if (instance == null) {
            synchronized(lock) {
                if (instance == null) {
                    instance = new ColumnManager();
                }
                instance.setContext(context);
            }
        }
        return instance;
    }

    public List getColumns() {
        // Entries keep this order; the last one has an empty name and its own drawable.
        List columns = new ArrayList();
        columns.add(new Column("98", "吃喝玩乐", false, true, true, R.drawable.find_box1));
        columns.add(new Column("114", "人生百态", false, true, true, R.drawable.find_box2));
        columns.add(new Column("158", "科技助手", false, true, true, R.drawable.find_box3));
        columns.add(new Column("96", "生活消费", true, false, false, R.drawable.find_box4));
        columns.add(new Column("97", "居家出行", true, false, false, R.drawable.find_box5));
        columns.add(new Column("117", "深度揭秘", true, false, false, R.drawable.find_box6));
        columns.add(new Column("116", "体坛世界", true, false, false, R.drawable.find_box7));
        columns.add(new Column("109", "财富网吧", true, false, false, R.drawable.find_box8));
        columns.add(new Column("1", "", true, true, false, R.drawable.find_box_add));
        return columns;
    }

    public void fetchWeather(final MultiItemCallback callback) {

        String url = "http://api.newsportal.example/Other/weather";
        // The request carries no parameters; this manager is passed so the handler keeps a
        // reference to it.
        HttpHelper.get(url, new WeatherHandler(this, callback));
    }

    public void initColumns() {
        // Seed the database with the built-in columns when it holds none
        if (DatabaseManager.getInstance(context).getColumns().size() == 0) {
            // getColumns builds a fresh list on every call, so each step rebuilds the nine entries
            // and inserts the i-th one; if the database already holds any column, nothing is
            // inserted, even when some built-in ones are absent.
            for (int i = 0; i < getColumns().size(); ++i) {
                DatabaseManager.getInstance(context).insertColumn((Column) getColumns().get(i));
            }
        }
    }
    public void setContext(Context context) {
        this.context = context;
    }
}
