package cn.i5.bb.birthday.constant

object AppConst {
    /**
     * First day of the week: 1 starts weeks on Sunday, any other value on Monday.
     */
    var startDay = 1
}
