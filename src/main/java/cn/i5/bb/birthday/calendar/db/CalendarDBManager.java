/*
 * Looks up almanac data for a jx and gz pair in a SQLite database file and returns it packed in a
 * HuangLiBean, or null when nothing is found. One lazily created instance keeps the Context and a
 * database handle. The first query opens that handle and later queries reuse it. With type 0 it
 * reads js and xs from huanglijixiong; with any other type it reads yi and ji from huangli2012.
 */
package cn.i5.bb.birthday.calendar.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.i5.bb.birthday.ui.main.calendar.bean.HuangLiBean;

import java.io.File;

/**
 * 查询数据库获取黄历信息
 */
public class CalendarDBManager {

    private static CalendarDBManager calendarDbManager;
    private Context mContext;

    /**
     * Double-checked locking keeps the first caller's Context; Context arguments passed on later
     * calls are ignored.
     */
    public static CalendarDBManager getInstance(Context mContext) {
        if (calendarDbManager == null) {
            synchronized (CalendarDBManager.class) {
                if (calendarDbManager == null) {
                    calendarDbManager = new CalendarDBManager(mContext);
                }
            }
        }
        return calendarDbManager;
    }

    private CalendarDBManager(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * Opened from the first query's dbFile and kept open, so later calls use that same handle
     * whatever file they pass.
     */
    SQLiteDatabase sqLiteDatabase;

    /**
     * 查询数据库获取黄历数据
     *
     * @param type 0 查询 huanglijixiong 表，其他值查询宜忌
     */
    public HuangLiBean query(File dbFile, int type, String jx, String gz) {
        if (sqLiteDatabase == null) {
            // openOrCreateDatabase creates an empty file if dbFile is absent; the rawQuery below
            // then fails on the missing table, the catch handles it, and null is returned.
            sqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        }
        HuangLiBean huangLiBean = null;
        try {
            if (type == 0) {
                Cursor cursor = sqLiteDatabase.rawQuery("select * from huanglijixiong where jx=? and gz = ?", new String[]{jx, gz});
                // Because of the break, the body runs at most once: only the first matching row is
                // read, and with no match the bean stays null.
                while (cursor.moveToFirst()) {
                    String js = cursor.getString(cursor.getColumnIndex("js"));
                    String xs = cursor.getString(cursor.getColumnIndex("xs"));
                    huangLiBean = new HuangLiBean(js, xs, "", "");
                    cursor.moveToNext();
                    break;
                }
                cursor.close();
            } else {
                Cursor cursor = sqLiteDatabase.rawQuery("select  ji,yi  from  huangli2012  where jx=? and gz=?", new String[]{jx, gz});
                while (cursor.moveToFirst()) {
                    String ji = cursor.getString(cursor.getColumnIndex("ji"));
                    String yi = cursor.getString(cursor.getColumnIndex("yi"));
                    // The bean takes yi before ji, the reverse of the SELECT column order; the
                    // first two slots stay blank.
                    huangLiBean = new HuangLiBean("", "", yi, ji);
                    cursor.moveToNext();
                    break;
                }
                cursor.close();
            }

        } catch (Exception e) {
            // Any query or column failure ends here, so callers get null or a bean built before
            // the failure.
            e.printStackTrace();
        }

        return huangLiBean;
    }

}
