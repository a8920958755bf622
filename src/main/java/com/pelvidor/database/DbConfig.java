/*
 * Carries the settings DatabaseManager opens a database with. Only the context has a setter, so
 * the name stays "database.db", the version 1 and the upgrade listener null.
 */
package com.pelvidor.database;

import android.content.Context;

import com.pelvidor.callback.OnUpgradeListener;

public class DbConfig {
    private Context context = null;
    private String databaseName = "database.db";
    private int version = 1;
    private OnUpgradeListener upgradeListener;

    public int getVersion() {
        return version;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public OnUpgradeListener getUpgradeListener() {
        return upgradeListener;
    }

    public Context getContext() {
        return context;
    }

    public String getDatabaseName() {
        return databaseName;
    }
}
