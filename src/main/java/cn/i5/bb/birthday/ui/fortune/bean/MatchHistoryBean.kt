/*
 * One page of match history: its rows, plus the has and lastId values.
 */
package cn.i5.bb.birthday.ui.fortune.bean

data class MatchHistoryBean(
    val has: Int,
    val lastId: Int,
    val rows: List<Row>
)
