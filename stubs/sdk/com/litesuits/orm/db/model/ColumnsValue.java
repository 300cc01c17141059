// Stand-in for LiteOrm's ColumnsValue (com.litesuits.orm), which no registry serves: the column
// names and new values of an update, bound as parameters.
package com.litesuits.orm.db.model;

import android.content.ContentValues;

import java.util.Map;

public class ColumnsValue {
    private final Map<String, ?> map;

    public ColumnsValue(Map<String, ?> map) {
        this.map = map;
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            Object value = entry.getValue();
            if (value == null) {
                values.putNull(entry.getKey());
            } else if (value instanceof Long || value instanceof Integer) {
                values.put(entry.getKey(), ((Number) value).longValue());
            } else {
                values.put(entry.getKey(), value.toString());
            }
        }
        return values;
    }
}
