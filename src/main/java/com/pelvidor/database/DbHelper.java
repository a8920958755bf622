/*
 * Connects SQLiteOpenHelper to DatabaseManager. On a new database file it creates the column and
 * tag tables. When the stored version is below the requested one, it lets an OnUpgradeListener
 * migrate or, without one, drops every table.
 */
package com.pelvidor.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelvidor.callback.OnUpgradeListener;

public class DbHelper extends SQLiteOpenHelper {
    private DatabaseManager manager;
    private OnUpgradeListener upgradeListener;
    private Context context;

    public DbHelper(DatabaseManager manager, Context context, String name, int version, OnUpgradeListener upgradeListener) {
        super(context, name, null, version);
        this.manager = manager;
        this.upgradeListener = upgradeListener;
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        DatabaseManager.createColumnTable(manager, db);
        DatabaseManager.createTagTable(manager, db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (upgradeListener != null) {
            upgradeListener.onUpgrade(db, oldVersion, newVersion);
        } else {
            // Goes through getInstance with this context, so it reaches the manager for the
            // default name "database.db".
            DatabaseManager.getInstance(context).dropAllTables();
        }
    }
}
