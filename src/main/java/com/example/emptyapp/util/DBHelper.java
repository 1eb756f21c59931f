/*
 * Creates and versions the local SQLite database lawyer.db. SQLiteOpenHelper calls onCreate when
 * the file is first made, and onUpgrade when the stored version is below DATABASE_VERSION.
 * onUpgrade drops the tables named in tableNames and then reruns onCreate, so an upgrade discards
 * their rows rather than migrating them.
 */
package com.example.emptyapp.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "lawyer.db";
    /**
     * Raising this number makes the next open run onUpgrade, which wipes and recreates the listed
     * tables.
     */
    private static final int DATABASE_VERSION = 3;

    /**
     * Tables that onUpgrade drops. hetong is created in onCreate but is not listed here, so an
     * upgrade keeps it and its rows.
     */
    private String[] tableNames = new String[]{
            "load",						//     下载表
            "audio",					//	  视频表
            "audioParent",	    		//	  专栏表 ,
            "learn",					//	  进度表
            "time",						//     观看时长表
            "homeWork", 				//	  作业表
            "edition"				//    版本表
    };

    /**
     * The database file is not opened here; that happens on the first getWritableDatabase or
     * getReadableDatabase call.
     */
    public DBHelper(Context context) {
        //CursorFactory设置为null,使用默认值
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    //数据库第一次被创建时onCreate会被调用
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.e("appdebug", "onCreate. will create table .");
        // IF NOT EXISTS lets onUpgrade reuse this method: a table it did not drop, such as hetong,
        // is skipped instead of raising an error.
        db.execSQL("CREATE TABLE IF NOT EXISTS load("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "vid VARCHAR , "
                + "plateId VARCHAR , "
                + "seconds VARCHAR, "
                + "name VARCHAR,"
                + "plateName VARCHAR, "
                + "editionId VARCHAR, "
                + "image VARCHAR, "
                + "path VARCHAR, "
                + "url VARCHAR, "
                + "grade VARCHAR, "
                + "plateCode VARCHAR,"
                + "curriculumType VARCHAR)");

        db.execSQL("CREATE TABLE IF NOT EXISTS audio("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "vid VARCHAR , "
                + "cid VARCHAR , "
                + "seconds VARCHAR, "
                + "name VARCHAR, "
                + "editionId VARCHAR, "
                + "image VARCHAR, "
                + "path VARCHAR, "
                + "url VARCHAR, "
                + "grade VARCHAR, "
                + "plateCode VARCHAR , "
                + "praiseNum VARCHAR, "
                + "praiseType VARCHAR)");

        db.execSQL("CREATE TABLE IF NOT EXISTS audioParent("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "cid VARCHAR , "
                + "num VARCHAR, "
                + "name VARCHAR, "
                + "editionId VARCHAR, "
                + "image VARCHAR ,"
                + "uid VARCHAR)");

        db.execSQL("CREATE TABLE IF NOT EXISTS learn("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "vid VARCHAR , "
                + "timeLength VARCHA, "
                + "userId VARCHA, "
                + "type VARCHA)");

        db.execSQL("CREATE TABLE IF NOT EXISTS time("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "date VARCHAR , "
                + "time VARCHAR, "
                + "userId VARCHAR)");

        db.execSQL("CREATE TABLE IF NOT EXISTS homeWork("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "vid VARCHAR , "
                + "timeLength VARCHA, "
                + "userId VARCHA, "
                + "type VARCHA)");

        db.execSQL("CREATE TABLE IF NOT EXISTS edition("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "editionName VARCHA, "
                + "editionId VARCHA)");

        // hetong is the table DBManager reads and writes. Its column order (url, title, sytitle,
        // img, id) is what DBManager's positional INSERT relies on.
        db.execSQL("CREATE TABLE IF NOT EXISTS hetong("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "url VARCHA, "
                + "title VARCHA,"
                + "sytitle VARCHA,"
                + "img VARCHA,"
                + "id VARCHA)");
        Log.e("appdebug", "onCreate. create table ok .");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.e("appdebug", "onUpgrade. will drop all table ." + tableNames.length);

        // DROP TABLE IF EXISTS keeps the loop from failing on a table that an older schema never
        // had.
        for (String name : tableNames) {
            db.execSQL("DROP TABLE IF EXISTS " + name);
        }
        Log.e("appdebug", "onUpgrade. drop all table ok");

        //再执行一遍onCreate
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The base SQLiteOpenHelper.onDowngrade throws, so opening a database whose stored version
        // is higher than 3 fails.
        super.onDowngrade(db, oldVersion, newVersion);
        Log.d("TAG", "onDowngrade oldVersion = " + oldVersion
                + "  newVersion = " + newVersion);
    }
}
