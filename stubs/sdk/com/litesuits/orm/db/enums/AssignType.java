// Stand-in for LiteOrm's AssignType (com.litesuits.orm), which no registry serves.
package com.litesuits.orm.db.enums;

public enum AssignType {
    /** The object carries its own key value; it is stored as given. */
    BY_MYSELF
}
