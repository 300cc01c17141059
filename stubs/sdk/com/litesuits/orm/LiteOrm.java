// Stand-in for the LiteOrm SDK (com.litesuits.orm), which no registry serves: a small ORM over
// android.database.sqlite with the members this app calls. A class annotated with @Table is a
// table (made on first use), its fields the columns; values always go in as parameters.
package com.litesuits.orm;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.annotation.Check;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.NotNull;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.SQLiteHelper;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LiteOrm {
    private static final String TAG = "LiteOrm";

    private final SQLiteHelper helper;
    private final Map<Class<?>, TableInfo> tables = new HashMap<>();
    private boolean debugged;

    private LiteOrm(DataBaseConfig config) {
        helper = new SQLiteHelper(config.context, config.dbName, config.dbVersion, config.onUpdateListener);
        debugged = config.debugged;
    }

    public static LiteOrm newSingleInstance(DataBaseConfig config) {
        return new LiteOrm(config);
    }

    /**
     * A cascade instance also follows relations between tables; the app's tables have none, so it
     * works like a single instance.
     */
    public static LiteOrm newCascadeInstance(DataBaseConfig config) {
        return new LiteOrm(config);
    }

    public void setDebugged(boolean debugged) {
        this.debugged = debugged;
    }

    /** Returns the new row id; throws when a constraint fails. */
    public long insert(Object entity) {
        SQLiteDatabase db = helper.getWritableDatabase();
        TableInfo table = table(db, entity.getClass());
        return db.insertOrThrow(table.name, null, table.values(entity));
    }

    /** Inserts all or, when one row fails (and throws), none; returns the count inserted. */
    public int insert(Collection<?> entities) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (Object entity : entities) {
                TableInfo table = table(db, entity.getClass());
                db.insertOrThrow(table.name, null, table.values(entity));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return entities.size();
    }

    /** Inserts the row, or replaces the row of the same primary key. */
    public long save(Object entity) {
        SQLiteDatabase db = helper.getWritableDatabase();
        TableInfo table = table(db, entity.getClass());
        return db.insertWithOnConflict(table.name, null, table.values(entity), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Writes every column of the row with the entity's primary key; returns the rows changed. */
    public int update(Object entity) {
        return update(entity, ConflictAlgorithm.None);
    }

    public int update(Object entity, ConflictAlgorithm conflictAlgorithm) {
        SQLiteDatabase db = helper.getWritableDatabase();
        TableInfo table = table(db, entity.getClass());
        return db.updateWithOnConflict(table.name, table.values(entity), table.key.name + " = ?",
                new String[]{table.key.valueOf(entity)}, conflictAlgorithm.code);
    }

    public int update(Collection<?> entities, ConflictAlgorithm conflictAlgorithm) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int rows = 0;
        db.beginTransaction();
        try {
            for (Object entity : entities) {
                rows += update(entity, conflictAlgorithm);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return rows;
    }

    /** Sets the given columns on the rows the where clause selects; returns the rows changed. */
    public int update(WhereBuilder where, ColumnsValue columnsValue, ConflictAlgorithm conflictAlgorithm) {
        SQLiteDatabase db = helper.getWritableDatabase();
        TableInfo table = table(db, where.getTableClass());
        log("UPDATE " + table.name + " WHERE " + where.getWhere());
        return db.updateWithOnConflict(table.name, columnsValue.toContentValues(), where.getWhere(),
                where.getWhereArgs(), conflictAlgorithm.code);
    }

    /** Deletes the row with the entity's primary key; returns the rows deleted. */
    public int delete(Object entity) {
        SQLiteDatabase db = helper.getWritableDatabase();
        TableInfo table = table(db, entity.getClass());
        return db.delete(table.name, table.key.name + " = ?", new String[]{table.key.valueOf(entity)});
    }

    public <T> ArrayList<T> query(QueryBuilder<T> query) {
        SQLiteDatabase db = helper.getWritableDatabase();
        TableInfo table = table(db, query.getQueryClass());
        WhereBuilder where = query.getWhereBuilder();
        log("SELECT FROM " + table.name + " WHERE " + where.getWhere() + " ORDER BY " + query.getOrderBy()
                + " LIMIT " + query.getLimit());
        ArrayList<T> list = new ArrayList<>();
        try (Cursor cursor = db.query(table.name, null, where.getWhere(), where.getWhereArgs(), null, null,
                query.getOrderBy(), query.getLimit())) {
            while (cursor.moveToNext()) {
                T entity = query.getQueryClass().getDeclaredConstructor().newInstance();
                for (ColumnInfo column : table.columns) {
                    column.read(cursor, entity);
                }
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    private void log(String sql) {
        if (debugged) {
            Log.d(TAG, sql);
        }
    }

    /** The table of the class, created in the database the first time it is used. */
    private synchronized TableInfo table(SQLiteDatabase db, Class<?> entityClass) {
        // Tables are remembered per class for this instance's life and created only with CREATE
        // TABLE IF NOT EXISTS, so a field added to an entity whose table already exists gets no
        // column here, whereas the LiteOrm library adds missing columns when it checks a table.
        TableInfo table = tables.get(entityClass);
        if (table == null) {
            table = new TableInfo(entityClass);
            log(table.createSql());
            db.execSQL(table.createSql());
            tables.put(entityClass, table);
        }
        return table;
    }

    private static class TableInfo {
        final String name;
        final List<ColumnInfo> columns = new ArrayList<>();
        ColumnInfo key;

        TableInfo(Class<?> entityClass) {
            Table table = entityClass.getAnnotation(Table.class);
            name = table != null ? table.value() : entityClass.getSimpleName();
            for (Field field : entityClass.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || field.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                ColumnInfo column = new ColumnInfo(field);
                columns.add(column);
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    key = column;
                }
            }
        }

        String createSql() {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (");
            for (int i = 0; i < columns.size(); i++) {
                sql.append(i > 0 ? ", " : "").append(columns.get(i).definition(columns.get(i) == key));
            }
            return sql.append(")").toString();
        }

        ContentValues values(Object entity) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (ColumnInfo column : columns) {
                map.put(column.name, column.get(entity));
            }
            return new ColumnsValue(map).toContentValues();
        }
    }

    private static class ColumnInfo {
        final Field field;
        final String name;

        ColumnInfo(Field field) {
            Class<?> type = field.getType();
            // Only int, long and String fields map to columns here, and any other field type
            // throws; the LiteOrm library also maps types such as boolean, double and byte arrays.
            if (type != int.class && type != Integer.class && type != long.class && type != Long.class
                    && type != String.class) {
                throw new IllegalArgumentException("column type not handled: " + field);
            }
            field.setAccessible(true);
            this.field = field;
            Column column = field.getAnnotation(Column.class);
            name = column != null ? column.value() : field.getName();
        }

        String definition(boolean primaryKey) {
            StringBuilder sql = new StringBuilder(name).append(field.getType() == String.class ? " TEXT" : " INTEGER");
            if (primaryKey) {
                sql.append(" PRIMARY KEY");
            }
            if (field.isAnnotationPresent(NotNull.class)) {
                sql.append(" NOT NULL");
            }
            Default defaultValue = field.getAnnotation(Default.class);
            if (defaultValue != null) {
                sql.append(" DEFAULT ").append(DatabaseUtils.sqlEscapeString(defaultValue.value()));
            }
            Check check = field.getAnnotation(Check.class);
            if (check != null) {
                sql.append(" CHECK (").append(check.value()).append(")");
            }
            return sql.toString();
        }

        Object get(Object entity) {
            try {
                return field.get(entity);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        String valueOf(Object entity) {
            return String.valueOf(get(entity));
        }

        void read(Cursor cursor, Object entity) throws IllegalAccessException {
            int index = cursor.getColumnIndexOrThrow(name);
            Class<?> type = field.getType();
            if (cursor.isNull(index) && !type.isPrimitive()) {
                field.set(entity, null);
            } else if (type == int.class || type == Integer.class) {
                field.set(entity, cursor.getInt(index));
            } else if (type == long.class || type == Long.class) {
                field.set(entity, cursor.getLong(index));
            } else {
                field.set(entity, cursor.getString(index));
            }
        }
    }
}
