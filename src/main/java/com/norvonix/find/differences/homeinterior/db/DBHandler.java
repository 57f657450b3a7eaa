/*
 * Stores puzzle rows in a SQLite database with three tables of identical shape, one per
 * difficulty. Each row holds an id, win and lock integers, and an image blob. Each difficulty has
 * an add that inserts a row and then closes the connection, a get that reads every row back into
 * ItemValue objects, and an update that rewrites win, lock and image for a matching id. All
 * methods share the one connection that SQLiteOpenHelper opens and caches, so after an add closes
 * it, the next getWritableDatabase call reopens it.
 */
package com.norvonix.find.differences.homeinterior.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DBHandler extends SQLiteOpenHelper {

    /**
     * Raising this makes onUpgrade run on existing installs, which drops every table and so erases
     * the stored win and lock values.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "DB_AppInfo";
    private static final String TABLE_EASY = "tbleasy";
    private static final String TABLE_HARD = "tblhard";
    private static final String TABLE_MEDIUM = "tblmedium";
    private static final String KEY_ID = "id";
    private static final String KEY_WIN = "win";
    private static final String KEY_LOCK = "lock";
    private static final String KEY_IMAGE = "image";


    public DBHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database file does not yet exist. The column order id, win, lock, image
     * must be kept, because each get reads columns by position 0 to 3. INTEGER PRIMARY KEY makes
     * id an alias of the rowid, so an insert without an id gets one assigned: 1 for the first row
     * of an empty table.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        String CREATE_EASY_TABLE = "CREATE TABLE " + TABLE_EASY + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_WIN + " INTEGER," + KEY_LOCK + " INTEGER," + KEY_IMAGE + " BLOB" + ")";
        db.execSQL(CREATE_EASY_TABLE);

        String CREATE_MEDIUM_TABLE = "CREATE TABLE " + TABLE_MEDIUM + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_WIN + " INTEGER," + KEY_LOCK + " INTEGER," + KEY_IMAGE + " BLOB" + ")";
        db.execSQL(CREATE_MEDIUM_TABLE);

        String CREATE_HARD_TABLE = "CREATE TABLE " + TABLE_HARD + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_WIN + " INTEGER," + KEY_LOCK + " INTEGER," + KEY_IMAGE + " BLOB" + ")";
        db.execSQL(CREATE_HARD_TABLE);
    }

    /**
     * Drops and recreates all three tables empty, whatever the old and new version numbers are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_EASY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MEDIUM);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_HARD);
        onCreate(db);
    }

    /*Easy level*/

    public void addEasy(ItemValue itemValue) {
        SQLiteDatabase db = this.getWritableDatabase();

        // id is not put, so SQLite assigns it and the ItemValue's own id is ignored.
        ContentValues values = new ContentValues();
        values.put(KEY_WIN, itemValue.getWin());
        values.put(KEY_LOCK, itemValue.getLock());
        values.put(KEY_IMAGE, itemValue.getImage());

        // The row id that insert returns is discarded, so callers must reread the table to learn
        // the new id.
        db.insert(TABLE_EASY, null, values);
        db.close();
    }

    /*Medium level*/

    public void addMedium(ItemValue itemValue) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_WIN, itemValue.getWin());
        values.put(KEY_LOCK, itemValue.getLock());
        values.put(KEY_IMAGE, itemValue.getImage());

        db.insert(TABLE_MEDIUM, null, values);
        db.close();
    }

    /*Hard level*/

    public void addHard(ItemValue itemValue) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_WIN, itemValue.getWin());
        values.put(KEY_LOCK, itemValue.getLock());
        values.put(KEY_IMAGE, itemValue.getImage());

        db.insert(TABLE_HARD, null, values);
        db.close();
    }

    /*Easy level*/
    public List<ItemValue> getEasy() {
        List<ItemValue> valueList = new ArrayList<ItemValue>();
        // With no ORDER BY, the row order of the list is not fixed by the query.
        String selectQuery = "SELECT  * FROM " + TABLE_EASY;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // moveToFirst is false on an empty table, so an empty list comes back.
        if (cursor.moveToFirst()) {
            do {
                ItemValue itemValue = new ItemValue();
                // Reading text and then calling parseInt works because each add writes int values.
                // A NULL or non-numeric cell would make parseInt throw NumberFormatException.
                itemValue.setId(Integer.parseInt(cursor.getString(0)));
                itemValue.setWin(Integer.parseInt(cursor.getString(1)));
                itemValue.setLock(Integer.parseInt(cursor.getString(2)));
                itemValue.setImage(cursor.getBlob(3));
                valueList.add(itemValue);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return valueList;
    }

    /*Medium level*/
    public List<ItemValue> getMedium() {
        List<ItemValue> valueList = new ArrayList<ItemValue>();
        // Same column positions as getEasy; only the table differs.
        String selectQuery = "SELECT  * FROM " + TABLE_MEDIUM;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                ItemValue itemValue = new ItemValue();
                itemValue.setId(Integer.parseInt(cursor.getString(0)));
                itemValue.setWin(Integer.parseInt(cursor.getString(1)));
                itemValue.setLock(Integer.parseInt(cursor.getString(2)));
                itemValue.setImage(cursor.getBlob(3));
                valueList.add(itemValue);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return valueList;
    }

    /*Hard level*/
    public List<ItemValue> getHard() {
        List<ItemValue> valueList = new ArrayList<ItemValue>();
        String selectQuery = "SELECT  * FROM " + TABLE_HARD;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                ItemValue itemValue = new ItemValue();
                itemValue.setId(Integer.parseInt(cursor.getString(0)));
                itemValue.setWin(Integer.parseInt(cursor.getString(1)));
                itemValue.setLock(Integer.parseInt(cursor.getString(2)));
                itemValue.setImage(cursor.getBlob(3));
                valueList.add(itemValue);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return valueList;
    }


    /*Easy level*/

    public int updateEasy(ItemValue itemValue) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_WIN, itemValue.getWin());
        values.put(KEY_LOCK, itemValue.getLock());
        values.put(KEY_IMAGE, itemValue.getImage());

        // Returns the number of rows changed: 1 for an existing id, 0 if none matches. The id is
        // bound as text, which SQLite converts for the INTEGER key column. Win, lock and image are
        // all overwritten, so pass an object that still holds its image.
        return db.update(TABLE_EASY, values, KEY_ID + " = ?",
                new String[] { String.valueOf(itemValue.getId()) });
    }

    /*Medium level*/

    public int updateMedium(ItemValue itemValue) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_WIN, itemValue.getWin());
        values.put(KEY_LOCK, itemValue.getLock());
        values.put(KEY_IMAGE, itemValue.getImage());

        return db.update(TABLE_MEDIUM, values, KEY_ID + " = ?",
                new String[] { String.valueOf(itemValue.getId()) });
    }

    /*Hard level*/

    public int updateHard(ItemValue itemValue) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_WIN, itemValue.getWin());
        values.put(KEY_LOCK, itemValue.getLock());
        values.put(KEY_IMAGE, itemValue.getImage());

        return db.update(TABLE_HARD, values, KEY_ID + " = ?",
                new String[] { String.valueOf(itemValue.getId()) });
    }
}
