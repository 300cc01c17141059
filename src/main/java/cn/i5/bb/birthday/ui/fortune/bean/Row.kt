/*
 * One history entry; MatchHistoryAdapter shows its qhd, name, createTime and icon.
 */
package cn.i5.bb.birthday.ui.fortune.bean

data class Row(
    val createTime: String,
    val icon: String,
    val id: Int,
    val name: String,
    val qhd: String
)
