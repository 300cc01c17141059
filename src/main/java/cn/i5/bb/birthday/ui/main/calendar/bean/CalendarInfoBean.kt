/*
 * Holds the display values for one calendar day, all nullable strings that start as null, plus the
 * isToday flag, which defaults to false.
 */
package cn.i5.bb.birthday.ui.main.calendar.bean

class CalendarInfoBean {
    var huangLiBean: HuangLiBean? = null

    // 星期
    var weekInfo: String? = null

    // 今天
    var today: String? = null

    // 时间
    var currentTime: String? = null

    var dateXingZuoJieQi: String? = null

    // 农历日期
    var lunarCalendar: String? = null

    // 干支
    var ganzhiYYMMDD: String? = null

    var differenceDay: String? = null

    // 是否是今天
    var isToday = false
}
