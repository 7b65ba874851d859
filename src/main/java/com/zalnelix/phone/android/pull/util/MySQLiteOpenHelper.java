/*
 * Opens pull_client.db at schema version 3. onCreate makes the message table with an autoincrement
 * _id and integer app_id and msg_id columns. On any upgrade the table is dropped and created
 * again, which deletes every stored row.
 */
package com.zalnelix.phone.android.pull.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MySQLiteOpenHelper extends SQLiteOpenHelper {
	public static final String TAG = "MySQLiteOpenHelper";
	/**
	 * Raising this number runs onUpgrade on existing installs, which empties the message table.
	 */
	public static final int DB_VERSION = 3;
	public static final String TABLE = "message";
    public static final String DB_NAME = "pull_client.db";

    public MySQLiteOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        Log.i(TAG, "new MySQLiteOpenHelper()");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    	Log.i(TAG,"onCreate()");
        String sql = "create table " + TABLE +
            "(" +
                "_id integer primary key autoincrement," +               
                "app_id int," +
                "msg_id int" +
            ")";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	Log.i(TAG,"onUpgrade()");
        super.onOpen(db);
        // The drop runs before onCreate so that the create statement does not fail on an existing
        // table.
        db.execSQL("drop table if exists " + TABLE);
        this.onCreate(db);
    }
}
