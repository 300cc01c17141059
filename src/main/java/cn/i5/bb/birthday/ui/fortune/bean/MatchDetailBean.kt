/*
 * Holds one match record's details, with its result and users kept as plain strings.
 */
package cn.i5.bb.birthday.ui.fortune.bean

data class MatchDetailBean(
    var createTime: String,
    var icon: String,
    var id: Int,
    var name: String,
    var qhd: String,
    var result: String,
    var users: String
)
