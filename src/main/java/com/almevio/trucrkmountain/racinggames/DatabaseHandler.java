/*
 * Keeps game progress in a local SQLite database: a levels table with an unlocked flag and a star
 * count per level id, and a settings table of name/value rows that none of these accessors read or
 * write. The helper creates both tables the first time the database is opened. Callers then insert
 * one row per level with addLevel, and read or change single columns by id with the getters and
 * updaters. The getters expect the row to exist already, so every level must be added before its
 * first lookup.
 */
package com.almevio.trucrkmountain.racinggames;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHandler extends SQLiteOpenHelper {
 
    // Database Version
    private static final int DATABASE_VERSION = 1;
 
    // Database Name
    private static final String DATABASE_NAME = "truckdelivery";

 
    public DatabaseHandler(Context context) {
        // The null factory selects the default cursor; raising DATABASE_VERSION above the version
        // stored on the device is what makes onUpgrade run.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
 
    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_LEVELS_TABLE = "CREATE TABLE " + "levels" + " ("
                + "id" + " INTEGER PRIMARY KEY, unlocked INTEGER, stars INTEGER)";
        db.execSQL(CREATE_LEVELS_TABLE);
        String CREATE_SETTINGS_TABLE = "CREATE TABLE " + "settings" + " ("
                + "id" + " INTEGER PRIMARY KEY, name TEXT, value INTEGER)";
        db.execSQL(CREATE_SETTINGS_TABLE);
        
    }
 
    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + "levels");
        // Both tables are dropped, so any version bump wipes every unlock flag and star count
        // before onCreate rebuilds them empty.
        db.execSQL("DROP TABLE IF EXISTS " + "settings");
        // Create tables again
        onCreate(db);
    }
 
    /**
     * SQLiteDatabase.insert returns -1 instead of throwing when the primary key already exists, so
     * adding a duplicate id keeps the old row and the caller is not told.
     */
    public void addLevel(int id, String unlocked, int stars) {
        SQLiteDatabase db = this.getWritableDatabase();
 
        ContentValues values = new ContentValues();
        values.put("id", id);
        // The column is declared INTEGER but receives a string; SQLite's integer affinity stores
        // "1" as the integer 1, and getString later hands it back as "1".
        values.put("unlocked", unlocked);
        values.put("stars", stars);
        // Inserting Row
        db.insert("levels", null, values);
        db.close(); // Closing database connection
    }
    /**
     * Returns one level's unlocked value as text; with no row for the id, moveToFirst leaves the
     * cursor before the first row and getString throws, so only ids that were added may be asked
     * for.
     */
    public String getLevel(int ID) {
        SQLiteDatabase myDB = this.getReadableDatabase();
        String[] mySearch = { String.valueOf(ID) };
        Cursor myCursor = myDB.rawQuery("SELECT unlocked FROM " + "levels" + " WHERE id=?", mySearch);

        // Move to first row
        myCursor.moveToFirst();
        int index = myCursor.getColumnIndex("unlocked");
        String myAnswer = myCursor.getString(index);

        myCursor.close();
        return myAnswer;

    }
    /**
     * Changes only the unlocked column and returns the number of rows matched: 1 for an existing
     * id, 0 when the id has no row, in which case nothing is inserted.
     */
    public int updateLevel(int ID, String isUnLocked) {
        SQLiteDatabase myDB = this.getWritableDatabase(); // open data base
        ContentValues cv = new ContentValues();
        cv.put("unlocked", isUnLocked);
        int numRowsAffected = myDB.update("levels", cv, "id=?", new String[]{String.valueOf(ID)});
        return numRowsAffected;
    }
    /**
     * Same lookup as getLevel for the stars column; getInt turns a NULL stars value into 0, and a
     * missing row throws.
     */
    public int getStars(int ID) {
        SQLiteDatabase myDB = this.getReadableDatabase();
        String[] mySearch = { String.valueOf(ID) };
        Cursor myCursor = myDB.rawQuery("SELECT stars FROM " + "levels" + " WHERE id=?", mySearch);

        // Move to first row
        myCursor.moveToFirst();
        int index = myCursor.getColumnIndex("stars");
        int myAnswer = myCursor.getInt(index);

        myCursor.close();
        return myAnswer;

    }
    /**
     * Returns 0 when the id has no row, leaving the table unchanged.
     */
    public int updateStars(int ID, int stars) {
        SQLiteDatabase myDB = this.getWritableDatabase(); // open data base
        ContentValues cv = new ContentValues();
        cv.put("stars", stars);
        int numRowsAffected = myDB.update("levels", cv, "id=?", new String[]{String.valueOf(ID)});
        return numRowsAffected;
    }
 
}
