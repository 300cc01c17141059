/*
 * Pairs a user's icon string with a name; both fields are mutable.
 */
package cn.i5.bb.birthday.ui.fortune.bean

data class User(
    var icon: String,
    var name: String
)
