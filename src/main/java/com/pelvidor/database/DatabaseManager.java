/*
 * Keeps one SQLite connection per database name and reads and writes the column and tag tables
 * through it. getOrCreateInstance looks the name up in a shared map and constructs a manager only
 * on a miss. Construction opens the database writable, which is when DbHelper runs onCreate or
 * onUpgrade. Reads map rows to Column or TagItem, turning 1/0 integers back into booleans. The
 * insert and update methods do nothing when the connection is closed.
 */
package com.pelvidor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pelvidor.bean.Column;
import com.pelvidor.bean.TagItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DatabaseManager {
    /**
     * Shared by every caller and keyed by database name, so two DbConfig objects with the same
     * name get the same manager even if their other settings differ.
     */
    private static HashMap instances = new HashMap();

    private SQLiteDatabase database;

    public static DatabaseManager getInstance(Context context) {
        // A fresh DbConfig carries its defaults, so this path opens "database.db" at version 1
        // with no upgrade listener.
        DbConfig dbConfig = new DbConfig();
        dbConfig.setContext(context);
        return getInstance(dbConfig);
    }

    public static DatabaseManager getInstance(DbConfig dbConfig) {
        return getOrCreateInstance(dbConfig);
    }

    private DatabaseManager(DbConfig dbConfig) {
        if (dbConfig == null) {
            throw new RuntimeException("dbConfig is null");
        }
        if (dbConfig.getContext() == null) {
            throw new RuntimeException("android context is null");
        }
        // The helper gets the application context rather than the one passed in.
        // getWritableDatabase creates or upgrades the file here, before the new instance is put in
        // the map.
        database = new DbHelper(this, dbConfig.getContext().getApplicationContext(), dbConfig.getDatabaseName(), dbConfig.getVersion(), dbConfig.getUpgradeListener()).getWritableDatabase();
    }

    /**
     * Synchronized on the class so two threads asking for the same name cannot both miss the map
     * and open two connections.
     */
    public static synchronized DatabaseManager getOrCreateInstance(DbConfig dbConfig) {
        DatabaseManager instance = (DatabaseManager) instances.get(dbConfig.getDatabaseName());
        if (instance == null) {
            instance = new DatabaseManager(dbConfig);
            instances.put(dbConfig.getDatabaseName(), instance);
        }
        return instance;
    }

    static void createColumnTable(DatabaseManager manager, SQLiteDatabase db) {
        String createColumnSql = "CREATE TABLE IF NOT EXISTS column(_id INTEGER PRIMARY KEY AUTOINCREMENT, cid TEXT, name TEXT, image_id INTEGER, can_be_deleted INTEGER, is_default INTEGER, is_selected INTEGER);";
        db.execSQL(createColumnSql);
    }

    public List getColumns() {
        List columns = new ArrayList();
        // A row with both flags 0 is skipped, and an empty table gives an empty list.
        Cursor cursor = database.rawQuery("Select * from column where is_default = 1 or is_selected = 1 ", null);
        while (cursor.moveToNext()) {
            Column column = new Column();
            column.setId(cursor.getString(cursor.getColumnIndex("cid")));
            column.setName(cursor.getString(cursor.getColumnIndex("name")));
            column.setImage_id(cursor.getInt(cursor.getColumnIndex("image_id")));
            column.setCan_be_deleted(cursor.getInt(cursor.getColumnIndex("can_be_deleted")) == 1);
            column.setIs_default(cursor.getInt(cursor.getColumnIndex("is_default")) == 1);
            column.setIs_selected(cursor.getInt(cursor.getColumnIndex("is_selected")) == 1);
            columns.add(column);
        }
        cursor.close();
        return columns;
    }

    /**
     * Updates every tag row whose tid equals the value, not its _id. Pass 1 to check and 0 to
     * uncheck, matching how insertTag stores the flag.
     */
    public void updateTagChecked(int tid, int isChecked) {
        if (database.isOpen()) {
            database.execSQL("UPDATE tag set is_checked =" + isChecked + " where tid = " + tid);
        }
    }

    /**
     * cid has no unique constraint, so inserting the same id twice stores two rows and getColumns
     * returns both.
     */
    public void insertColumn(Column column) {
        if (database.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("cid", column.getId());
            values.put("name", column.getName());
            values.put("image_id", column.getImage_id());
            values.put("can_be_deleted", column.isCan_be_deleted() ? 1 : 0);
            values.put("is_default", column.is_default() ? 1 : 0);
            values.put("is_selected", column.is_selected() ? 1 : 0);
            database.insert("column", null, values);
        }
    }

    public void insertTag(TagItem tagItem) {
        if (database.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("tid", tagItem.getId());
            values.put("name", tagItem.getName());
            values.put("is_checked", tagItem.isChecked() ? 1 : 0);
            database.insert("tag", null, values);
        }
    }

    public void updateColumnSelected(String id, int isSelected) {
        if (database.isOpen()) {
            // Values are bound as arguments, and every row whose cid matches is updated.
            database.execSQL("UPDATE column set is_selected =? where cid =?", new Object[]{isSelected, id});
        }
    }

    static void createTagTable(DatabaseManager manager, SQLiteDatabase db) {
        String createTagTableSql = "CREATE TABLE IF NOT EXISTS tag(_id INTEGER PRIMARY KEY AUTOINCREMENT, tid INTEGER, name TEXT, is_checked INTEGER);";
        db.execSQL(createTagTableSql);
    }

    /**
     * Has no ORDER BY, so rows come back in whatever order SQLite yields.
     */
    public List getTags() {
        List tags = new ArrayList();
        Cursor cursor = database.rawQuery("Select * from tag", null);
        while (cursor.moveToNext()) {
            TagItem tag = new TagItem();
            tag.setId(cursor.getInt(cursor.getColumnIndex("tid")));
            tag.setName(cursor.getString(cursor.getColumnIndex("name")));
            tag.setChecked(cursor.getInt(cursor.getColumnIndex("is_checked")) == 1);
            tags.add(tag);
        }
        cursor.close();
        return tags;
    }

    public List getCheckedTags() {
        List tags = new ArrayList();
        // Same mapping as getTags, limited to rows with is_checked = 1, so every returned item has
        // checked true.
        Cursor cursor = database.rawQuery("Select * from tag where is_checked = 1", null);
        while (cursor.moveToNext()) {
            TagItem tag = new TagItem();
            tag.setId(cursor.getInt(cursor.getColumnIndex("tid")));
            tag.setName(cursor.getString(cursor.getColumnIndex("name")));
            tag.setChecked(cursor.getInt(cursor.getColumnIndex("is_checked")) == 1);
            tags.add(tag);
        }
        cursor.close();
        return tags;
    }

    /**
     * Drops each user table and recreates none; createColumnTable and createTagTable are what
     * build them again.
     */
    public void dropAllTables() {
        // sqlite_sequence is excluded because SQLite keeps it for AUTOINCREMENT and refuses to
        // drop it.
        String sql = "SELECT name FROM sqlite_master WHERE type ='table' AND name != 'sqlite_sequence'";
        Cursor cursor = database.rawQuery(sql, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                database.execSQL("DROP TABLE " + cursor.getString(0));
            }
        }
        if (cursor != null) {
            cursor.close();
        }
    }
}
