// Stand-in for LiteOrm's DataBaseConfig (com.litesuits.orm), which no registry serves: where and
// how LiteOrm opens its database.
package com.litesuits.orm.db;

import android.content.Context;

import com.litesuits.orm.db.assit.SQLiteHelper;

public class DataBaseConfig {
    public Context context;
    public String dbName;
    public int dbVersion = 1;
    /** Logs the SQL LiteOrm runs. */
    public boolean debugged;
    /** Called when an existing file of a lower dbVersion is opened. */
    public SQLiteHelper.OnUpdateListener onUpdateListener;

    public DataBaseConfig(Context context) {
        this.context = context.getApplicationContext();
    }
}
