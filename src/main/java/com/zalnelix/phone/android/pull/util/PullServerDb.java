/*
 * Keeps (app_id, msg_id) pairs in the message table through a writable database opened in the
 * constructor and held until closeDB. addMessage inserts a pair only when exists finds no match.
 * delMessage removes matching rows, and queryMsgId returns the highest msg_id stored for an app.
 */
package com.zalnelix.phone.android.pull.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

//服务器数据存储操作类
public class PullServerDb {
	public static final String TAG = "PullServerDb";
	// 字段
	public static final String[] FIELDS = { "app_id", "msg_id" };

	private Context context = null;
	private MySQLiteOpenHelper helper = null;
	private SQLiteDatabase db = null;

	public PullServerDb(Context context) {
		this.context = context;
		helper = new MySQLiteOpenHelper(this.context);
		db = helper.getWritableDatabase();
	}

	// 添加消息记录
	public boolean addMessage(String app_id, String msg_id) {
		// A pair that is already present returns true without inserting, so repeated calls
		// succeed.
		if (!exists(app_id, msg_id)) {// 防止重复添加
			ContentValues values = new ContentValues();
			// The values go in as strings, and the integer column affinity converts numeric text
			// to integers.
			values.put("app_id", app_id);
			values.put("msg_id", msg_id);
			try {
				db.insertOrThrow(MySQLiteOpenHelper.TABLE, null, values);
			} catch (SQLException e) {
				Log.e(TAG, "添加消息记录失败", e);
				return false;
			}
		}else{
			return true;
		}
		return true;
	}

	// 删除消息记录
	public boolean delMessage(String app_id, String msg_id) {
		// delete returns the number of rows removed, which is never negative, so this is true even
		// when nothing matched.
		return db.delete(MySQLiteOpenHelper.TABLE,
				FIELDS[0] + " = ? and " + FIELDS[1] + " = ?", new String[] {
						app_id, msg_id }) >= 0;
	}

	// 判断消息记录是否存在
	public boolean exists(String app_id, String msg_id) {
		Cursor cursor = db.query(
				MySQLiteOpenHelper.TABLE,
				null, // 要查询的列
				FIELDS[0] + " = ? and " + FIELDS[1] + " = ?", // 限定哪几行(where)
				new String[] { app_id, msg_id }, // 为占位符设置值
				null, 
				null, 
				null);
		// True only when at least one row matches.
		boolean result = cursor.moveToFirst();
		cursor.close();
		return result;
	}
	
	// 查询本地数据库中Msg_id 
		public int queryMsgId(String app_id) {
			int result=0;
			// Sorts by msg_id descending with a limit of "1"; for stored ids 5, 12 and 9 it
			// returns 12, and 0 when the app has no rows.
			Cursor cursor = db.query(
					MySQLiteOpenHelper.TABLE, // 表名
					new String[] { FIELDS[1] }, // 要查询的列
					FIELDS[0] + " = ?", // 限定哪几行(where)
					new String[] { app_id }, // 为占位符设置值
					null, 
					null, 
					FIELDS[1] + " desc",
					"1");// 分页
			if(cursor.moveToFirst()){
				result = cursor.getInt(0);
			}
			cursor.close();
			return result;
		}

	// 关闭数据库
	public void closeDB() {
		// Skips the close call when the database is already closed.
		if (db.isOpen()) {
			db.close();
		}
	}
}
