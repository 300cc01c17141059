// Stand-in for LiteOrm's ConflictAlgorithm (com.litesuits.orm), which no registry serves: what
// SQLite does when an update breaks a constraint.
package com.litesuits.orm.db.model;

import android.database.sqlite.SQLiteDatabase;

public enum ConflictAlgorithm {
    None(SQLiteDatabase.CONFLICT_NONE),
    Replace(SQLiteDatabase.CONFLICT_REPLACE);

    /** The SQLiteDatabase.CONFLICT_* value. */
    public final int code;

    ConflictAlgorithm(int code) {
        this.code = code;
    }
}
