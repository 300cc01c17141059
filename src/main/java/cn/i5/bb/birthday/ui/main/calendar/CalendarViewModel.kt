/*
 * Builds a one-day almanac summary for a chosen date and publishes it to observers.
 * getCalendarInfo runs its work inside execute and fills a CalendarInfoBean step by step. It sets
 * the week label, the lunar and ganzhi dates, the day offset from today, festivals or solar terms,
 * and the constellation. It then derives a yi/ji pair and uses it to query the almanac database.
 * The finished bean is handed out through calendarInfo.
 */
package cn.i5.bb.birthday.ui.main.calendar

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.i5.bb.birthday.base.BaseViewModel
import cn.i5.bb.birthday.calendar.LunarCalendar3
import cn.i5.bb.birthday.calendar.LunarUtil
import cn.i5.bb.birthday.calendar.TianGanDiZhiUtils
import cn.i5.bb.birthday.calendar.db.CalendarDBManager
import cn.i5.bb.birthday.calendar.db.CopyDb
import cn.i5.bb.birthday.constant.AppConst
import cn.i5.bb.birthday.ui.main.calendar.bean.CalendarInfoBean
import cn.i5.bb.birthday.utils.ChinaDateUtil
import cn.i5.bb.birthday.utils.DateUtil
import org.joda.time.DateTime
import org.joda.time.Days

class CalendarViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Set with postValue, so the bean can be delivered from whatever thread execute runs on.
     */
    val calendarInfo = MutableLiveData<CalendarInfoBean>()

    private val _text = MutableLiveData<String>().apply {
        value = "万年历"
    }
    val text: LiveData<String> = _text

    fun getCalendarInfo(dateTime: DateTime) {
        execute {
            val mBean = CalendarInfoBean()
            mBean.isToday = DateUtil.isSameDay(System.currentTimeMillis(), dateTime.millis)

            // The middle argument is 1 when AppConst.startDay is 1, otherwise 2; element 1 of the
            // returned array is used as the week number.
            val iWeek = DateUtil.getWeekOfYear(
                1,
                if (AppConst.startDay == 1) 1 else 2,
                dateTime.millis
            )
            mBean.weekInfo = "${dateTime.toString("EEEE")} ${"第${iWeek[1]}周"}"
            mBean.today = dateTime.toString("d")
            mBean.lunarCalendar = LunarUtil.getLunarDate(dateTime.millis, false)
            // 将 公元yyyy,M,D 转 农历yyyy,M,D
            val lunar = LunarUtil.solarToLunar(
                dateTime.year,
                dateTime.monthOfYear,
                dateTime.dayOfMonth
            )
            val lunarYear = lunar[0]
            val lunarMonth = lunar[1]
            val lunarDay = lunar[2]
            val lunarCalendar3 = LunarCalendar3(dateTime.millis)
            val month1 = lunarCalendar3.lunarDateClassObj.chineseEra_Month
            val day1 = lunarCalendar3.lunarDateClassObj.chineseEra_Day
            val lunarYearText = ChinaDateUtil.getLunarYearText(lunarYear)
            // The year's ganzhi text has its 年 removed, then the zodiac animal and 年 are added,
            // followed by the month and day ganzhi.
            mBean.ganzhiYYMMDD =
                "${lunarYearText.replace("年", "")}${ChinaDateUtil.getShengxiao(lunarYear)}年  ${month1}月  ${day1}日  "
            // 当天额外显示时辰干支
            if (mBean.isToday) {
                mBean.ganzhiYYMMDD += "${lunarCalendar3.lunarDateClassObj.chineseEra_Time}时"
            }
            // Both ends are truncated to midnight, so any time later today still counts as 0 days.
            val untilDays =
                Days.daysBetween(
                    DateTime.now()
                        .withTimeAtStartOfDay(),
                    dateTime.withTimeAtStartOfDay()
                ).days
            // For example, -3 gives "3天前", 5 gives "5天后", and 0 leaves the label empty.
            mBean.differenceDay =
                if (untilDays < 0) "${Math.abs(untilDays)}天前" else (if (untilDays > 0) "${Math.abs(
                    untilDays
                )}天后" else "")
            val lunarFeast =
                LunarUtil.getLunarHoliday(dateTime.year, dateTime.monthOfYear, dateTime.dayOfMonth)
            val holiday = LunarUtil.getCalendarHolidayFromSolar(
                dateTime.millis,
                dateTime.year,
                dateTime.monthOfYear,
                dateTime.dayOfMonth
            )

            val dateStr = DateUtil.timeStampToString(dateTime.millis, "yyyy-MM-dd")
            val solarTermArray: MutableMap<String, String> =
                LunarUtil.set24SolarTermByMap(dateTime.year)
            // Map keys use the yyyy-MM-dd form, so dateStr must match it; a miss gives null, which
            // TextUtils.isEmpty treats as empty.
            val solarTerm = solarTermArray[dateStr]

            val builder = StringBuilder()
            if (!TextUtils.isEmpty(lunarFeast)) {
                builder.append(lunarFeast)
            }
            if (!TextUtils.isEmpty(holiday)) {
                if (!TextUtils.isEmpty(builder)) {
                    builder.append("，")
                }
                builder.append(holiday)
            }
            if (!TextUtils.isEmpty(solarTerm)) {
                // The solar term is added only when no full-width comma is present yet. So with
                // both a lunar feast and a holiday, the term is left out.
                if (!builder.toString().contains("，")) {
                    if (!TextUtils.isEmpty(builder)) {
                        builder.append("，")
                    }
                    builder.append(solarTerm)
                }
            }

            val xingzuo = builder.toString()
            val xingzuoYmd =
                DateUtil.getConstellationByDate(dateTime.millis)
            // Only the text before the first "-" of the constellation result is shown.
            val xingzuoStr = xingzuoYmd.split("-")[0]
            val dataAndXingzuo = "${dateTime.toString("M月d日  ")}${xingzuoStr}"

            mBean.dateXingZuoJieQi =
                if (!TextUtils.isEmpty(xingzuo)) "$dataAndXingzuo  $xingzuo" else dataAndXingzuo

            // 宜忌
            val arrDi2 = TianGanDiZhiUtils.arrDi2
            // The second character of the month ganzhi is looked up in arrDi2 and turned into a
            // 1-based index. A character not found yields index 0.
            val gqMonth = month1.substring(1, 2)
            val indexOf = arrDi2.indexOf(gqMonth) + 1
            val jxgz = TianGanDiZhiUtils.getJXGZByYiJi(
                indexOf,
                lunarCalendar3.lunarDateClassObj.chineseEra_Day
            )
            // Trailing empty parts are dropped; indexing yiji[1] requires at least two parts, the
            // first being yi and the second ji.
            val yiji = jxgz.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            var yijiYi = yiji[0]
            var yijiJi = yiji[1]
            val appConst =
                CalendarDBManager
                    .getInstance(
                        this@CalendarViewModel.context
                    )
            // The query runs against the database file held by CopyDb, passing 1 and the yi/ji
            // strings.
            mBean.huangLiBean = appConst.query(
                CopyDb.getInstance(this@CalendarViewModel.context).dbFile,
                1,
                yijiYi,
                yijiJi
            )

            calendarInfo.postValue(mBean)
        }
    }
}
