/*
 * Replaces DbHelper's default of dropping every table when the version rises.
 */
package com.pelvidor.callback;

import android.database.sqlite.SQLiteDatabase;

public interface OnUpgradeListener {
    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
