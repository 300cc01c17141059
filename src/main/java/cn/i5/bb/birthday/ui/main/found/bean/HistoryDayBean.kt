/*
 * Holds one page of Record results plus paging figures such as current, pages, size and total.
 */
package cn.i5.bb.birthday.ui.main.found.bean

data class HistoryDayBean(
    val countId: Any,
    val current: Int,
    val maxLimit: Any,
    val optimizeCountSql: Boolean,
    val pages: Int,
    val records: List<Record>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
