/*
 * Hands out one LiteOrm-backed manager per member id and forwards insert, delete and update calls
 * to that manager's LiteOrm. The static map keeps each manager for the life of the process, so the
 * Context and settings from the first request for an id are the ones that stay in use.
 * getSingleInstance and getCascadeInstance both resolve to the manager stored under the empty
 * member id.
 */
package cn.i5.bb.birthday.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.assit.SQLiteHelper;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * 数据库操作
 */
public class DBManager {
    /**
     * Keyed by member id; the shown code adds entries but never removes them.
     */
    private static Map<String, DBManager> dbMap = new HashMap<String, DBManager>();
    private static final String tag = "DBManager";

    private static DBManager dbManager;

    public LiteOrm liteOrm;

    SQLiteHelper.OnUpdateListener updateListener = new SQLiteHelper.OnUpdateListener() {

        @Override
        public void onUpdate(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        }
    };

    /**
     * @param memberId 用户ID
     */
    private DBManager(String memberId, Context context, int dbModel) {
        // The file name is the member id followed by a fixed suffix, so member id "42" gives
        // "42mctx_memo.db"; trim only strips whitespace at the start of the member id.
        String dbname = memberId + "mctx_memo.db";
        DataBaseConfig config = new DataBaseConfig(context);
        config.dbName = dbname.toString().trim();
        config.debugged = false; // turn off the log
        config.dbVersion = 9; // set database version
        config.onUpdateListener = updateListener;
        // dbModel 1 selects a LiteOrm single instance and any other value a cascade instance.
        if (dbModel == 1) {
            liteOrm = LiteOrm.newSingleInstance(config);
        } else {
            liteOrm = LiteOrm.newCascadeInstance(config);
        }
        liteOrm.setDebugged(config.debugged);
    }

    public static DBManager getSingleInstance(Context context) {
        return getCascadeInstance(context);
    }

    public static DBManager getCascadeInstance(Context context) {
        return getCascadeInstanceByMemberId("", context);
    }

    public static synchronized DBManager getCascadeInstanceByMemberId(String memberId, Context context) {
        // The class lock covers the check and the creation, so threads that wait on it reuse the
        // manager made first instead of opening a second one.
        if (dbMap.get(memberId) == null) {
            dbMap.put(memberId, new DBManager(memberId, context, 2));
        }
        return dbMap.get(memberId);
    }

    public <T> void save(Object o) {
    }

    public <T> void save(Collection<T> t) {
    }

    public <T> void insert(Object o) {
        liteOrm.insert(o);
    }

    public <T> void insert(Collection<T> t) {
        liteOrm.insert(t);
    }

    public <T> void delete(T t) {
        liteOrm.delete(t);
    }

    /**
     * Uses the Replace conflict algorithm and returns whatever LiteOrm's update returns.
     */
    public <T> int update(Object t) {
        return liteOrm.update(t, ConflictAlgorithm.Replace);
    }

    public <T> int update(Collection<T> t) {
        return liteOrm.update(t, ConflictAlgorithm.Replace);

    }
}
