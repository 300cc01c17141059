/*
 * Callback that reports a checked state together with a notice-time mode.
 */
package cn.i5.bb.birthday.ui.main.home.detail

interface ChangeRemindStatusListener {
    fun birthdayStatus(checked: Boolean, noticeTimeMode: Int)
}
