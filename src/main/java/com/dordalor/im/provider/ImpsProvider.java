/*
 * Content provider backed by one SQLite table, providers, holding name, category, account id and
 * username per row. Queries and inserts go straight to that table whatever the URI; update and
 * delete change nothing and report zero rows.
 */
package com.dordalor.im.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class ImpsProvider extends ContentProvider {
    private SQLiteDatabase mDatabase;

    public boolean onCreate() {
        mDatabase = getContext().openOrCreateDatabase("imps.db", 0, null);
        mDatabase.execSQL("CREATE TABLE IF NOT EXISTS providers (_id INTEGER PRIMARY KEY, name TEXT, category TEXT, account_id INTEGER, account_username TEXT)");
        return true;
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return mDatabase.query("providers", projection, selection, selectionArgs, null, null, sortOrder);
    }

    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns -1 on failure, so a failed insert yields a URI ending in
        // -1 rather than null.
        return ContentUris.withAppendedId(uri, mDatabase.insert("providers", null, values));
    }

    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    public String getType(Uri uri) {
        return null;
    }
}
