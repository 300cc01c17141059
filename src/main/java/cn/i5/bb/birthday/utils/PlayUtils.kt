/*
 * Declares an open class with an empty companion object and no members.
 */
package cn.i5.bb.birthday.utils

open class PlayUtils {
    companion object
}
