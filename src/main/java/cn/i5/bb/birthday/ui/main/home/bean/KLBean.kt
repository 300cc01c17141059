package cn.i5.bb.birthday.ui.main.home.bean

/**
 * What a share code (口令) holds: its owner's title and icon and the shared rows; ownFlag is true
 * for the caller's own code.
 */
class KLBean {
    var icon: String? = null
    var title: String? = null
    var rows: List<EventListBean.RowsBean>? = null
    var ownFlag: Boolean = false
    var status: Int = 0
}
