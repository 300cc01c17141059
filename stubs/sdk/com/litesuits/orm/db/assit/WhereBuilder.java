// Stand-in for LiteOrm's WhereBuilder (com.litesuits.orm), which no registry serves: the WHERE
// clause of a query or update on the table of a class, its values bound as "?" parameters.
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.List;

public class WhereBuilder {
    private final Class<?> tableClass;
    private String where = "";
    private final List<Object> args = new ArrayList<>();

    public WhereBuilder(Class<?> tableClass) {
        this.tableClass = tableClass;
    }

    public static WhereBuilder create(Class<?> tableClass) {
        return new WhereBuilder(tableClass);
    }

    /** Sets the clause; each "?" in it takes the next of whereArgs. */
    public WhereBuilder where(String where, Object... whereArgs) {
        this.where = where;
        args.clear();
        for (Object arg : whereArgs) {
            args.add(arg);
        }
        return this;
    }

    /** Adds "column = ?" (joined by AND to what is there). */
    public WhereBuilder equals(String column, Object value) {
        where = (where.isEmpty() ? "" : where + " AND ") + column + " = ?";
        args.add(value);
        return this;
    }

    public Class<?> getTableClass() {
        return tableClass;
    }

    public String getWhere() {
        return where;
    }

    public String[] getWhereArgs() {
        String[] whereArgs = new String[args.size()];
        for (int i = 0; i < whereArgs.length; i++) {
            whereArgs[i] = String.valueOf(args.get(i));
        }
        return whereArgs;
    }
}
