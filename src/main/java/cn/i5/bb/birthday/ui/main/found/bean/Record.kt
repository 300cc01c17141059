/*
 * Describes one history entry; HistoryDayAdapter shows only its year, title and content fields.
 */
package cn.i5.bb.birthday.ui.main.found.bean

data class Record(
    val action: String,
    val content: String,
    val day: String,
    val extra: String,
    val id: Int,
    val month: String,
    val sequence: Int,
    val shareUrl: String,
    val title: String,
    val userType: Int,
    val year: Int
)
