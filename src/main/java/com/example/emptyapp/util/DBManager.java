/*
 * Reads and writes rows of the hetong table through one writable database opened in the
 * constructor and kept until closeDB. Rows map to VideoCacheBean as url to url, title to name,
 * sytitle to plateName, img to image and id to id. query and querybean both go through
 * queryCursorByUrl and close the cursor themselves, queryAll scans the whole table, and
 * addLoadAudio inserts one row.
 */
package com.example.emptyapp.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DBManager {
    private DBHelper helper;
    private SQLiteDatabase db;
    private Context context;

    /**
     * Opening the database here runs DBHelper's onCreate or onUpgrade when needed, so building a
     * DBManager may do schema work on the calling thread.
     */
    public DBManager(Context context) {
        helper = new DBHelper(context);
        // 因为getWritableDatabase内部调用了mContext.openOrCreateDatabase(mName, 0, mFactory);
        // 所以要确保context已初始化,我们可以把实例化DBManager的步骤放在Activity的onCreate里
        db = helper.getWritableDatabase();
        this.context = context;
    }


    /**
     * 按url查询所有记录
     */
    public List<VideoCacheBean> query(String url) {
        // url has no unique constraint, so several rows may match and each becomes its own bean;
        // an unknown url yields an empty list.
        ArrayList<VideoCacheBean> listBean = new ArrayList<VideoCacheBean>();
        VideoCacheBean videoCacheBean;
        Cursor c = queryCursorByUrl(url);
        while (c.moveToNext()) {
            videoCacheBean = new VideoCacheBean();
            String vid = c.getString(c.getColumnIndex("id"));
            String name = c.getString(c.getColumnIndex("title"));
            String plateName = c.getString(c.getColumnIndex("sytitle"));
            String image = c.getString(c.getColumnIndex("img"));
            String url1 = c.getString(c.getColumnIndex("url"));
            videoCacheBean.setId(vid);
            videoCacheBean.setName(name);
            videoCacheBean.setPlateName(plateName);
            videoCacheBean.setImage(image);
            videoCacheBean.setUrl(url1);

            listBean.add(videoCacheBean);
        }
        c.close();

        return listBean;
    }

    /**
     * 查询hetong表的全部记录（我的下载）
     */
    public List<VideoCacheBean> queryAll() {
        ArrayList<VideoCacheBean> listBean = new ArrayList<VideoCacheBean>();
        Cursor c = db.rawQuery("SELECT * FROM hetong", null);
        while (c.moveToNext()) {
            VideoCacheBean videoCacheBean = new VideoCacheBean();
            videoCacheBean.setId(c.getString(c.getColumnIndex("id")));
            videoCacheBean.setName(c.getString(c.getColumnIndex("title")));
            videoCacheBean.setPlateName(c.getString(c.getColumnIndex("sytitle")));
            videoCacheBean.setImage(c.getString(c.getColumnIndex("img")));
            videoCacheBean.setUrl(c.getString(c.getColumnIndex("url")));
            listBean.add(videoCacheBean);
        }
        c.close();
        return listBean;
    }

    /**
     * 按url查询第一条记录，没有时返回空对象
     */
    public VideoCacheBean querybean(String url) {
        String name = "";
        String plateName = "";
        String image = "";
        String vid = "";
        String url1 = "";
        Cursor c = queryCursorByUrl(url);
        // This method never returns null: when nothing matches, this bean is returned without any
        // setter having been called.
        VideoCacheBean videoCacheBean = new VideoCacheBean();
        // Only the first matching row is read when several rows share the url.
        if (c.moveToFirst()) {
            url1 = c.getString(c.getColumnIndex("url"));
            name = c.getString(c.getColumnIndex("title"));
            plateName = c.getString(c.getColumnIndex("sytitle"));
            image = c.getString(c.getColumnIndex("img"));
            vid = c.getString(c.getColumnIndex("id"));
            videoCacheBean.setUrl(url1);
            videoCacheBean.setName(name);
            videoCacheBean.setPlateName(plateName);
            videoCacheBean.setImage(image);
            videoCacheBean.setId(vid);
        }
        c.close();
        return videoCacheBean;
    }

    /**
     * 按url查询hetong表的Cursor
     */
    public Cursor queryCursorByUrl(String url) {
        // The caller owns the returned cursor and must close it.
        return db.rawQuery("SELECT * FROM hetong WHERE url = ?", new String[]{url});
    }

    /**
     * 添加一条记录到hetong表
     */
    public void addLoadAudio(final VideoCacheBean bean) {
        //在事务中插入数据
        db.beginTransaction();  //开始事务
        try {

            // The positional VALUES list must follow hetong's column order, and the leading null
            // lets AUTOINCREMENT assign _id. The same url can be added more than once, since
            // nothing is checked first.
            db.execSQL("INSERT INTO hetong VALUES(null, ?, ?, ?, ?, ? )", new Object[]{bean.getUrl(), bean.getName(), bean.getPlateName(), bean.getImage(), bean.getId()});
            //通过execSQL执行SQL语句

            db.setTransactionSuccessful(); //设置事务标志为成功，在事务结束时才会提交修改，否则回滚事务。
        } finally {
            // If execSQL throws, setTransactionSuccessful is skipped and this ends the transaction
            // with a rollback; the exception still reaches the caller.
            db.endTransaction(); //结束事务
        }
    }

    /**
     * 关闭数据库，释放资源
     */
    public void closeDB() {
        // Every other method uses db, so this must be the last call made on this instance.
        db.close();
    }
}
