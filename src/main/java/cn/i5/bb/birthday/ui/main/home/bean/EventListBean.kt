package cn.i5.bb.birthday.ui.main.home.bean

/**
 * A page of reminder rows; has is 1 when more rows follow.
 */
class EventListBean {
    var rows: MutableList<RowsBean>? = null
    var has: Int = 0

    /**
     * One occurrence: type 1 birthday, 2 anniversary, above 3 a festival (id is then the festival
     * id); id -1 marks the client's "today" placeholder. The is* flags are set by the client only.
     */
    class RowsBean {
        var id: Int = 0
        var type: Int = 0
        var icon: String? = null
        var iconUrl: String? = null
        var introduce: String? = null
        var noticeTime: Long = 0
        var noticeTimeText: String? = null
        var ageText: String? = null
        var age: String? = null
        var intervalDay: Int = 0
        var lunar: Int = 0
        var ignoreYear: Boolean = false
        var preBirthdayType: Int = 0
        var isSelected: Boolean = false
        var isFirst: Boolean = false
        var isBegin: Boolean = false
        var isLastOfPastTime: Boolean = false

        /** A row stands for one event: the same id and type. */
        override fun equals(other: Any?) = other is RowsBean && other.id == id && other.type == type

        override fun hashCode() = 31 * id + type
    }
}
