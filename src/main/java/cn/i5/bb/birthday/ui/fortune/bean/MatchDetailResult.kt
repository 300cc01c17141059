/*
 * Pairs a text string with a name; both fields are mutable and non-null.
 */
package cn.i5.bb.birthday.ui.fortune.bean

data class MatchDetailResult(
    var text: String,
    var name: String
)
