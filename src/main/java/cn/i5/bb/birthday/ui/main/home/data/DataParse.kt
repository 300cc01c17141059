/*
 * Turns birthday and anniversary records into display text: a relative label for when the event
 * falls, and either a day count or a fractional age or anniversary count. For the fractional
 * value, getBirthOfDays gets a start timestamp from getTimes. A solar or lunar helper then fills a
 * shared three-slot LongArray with the start time, the previous occurrence and the next
 * occurrence, and the age formula reads those slots. The lunar path converts the birth date to
 * lunar, moves it to the current lunar year, clamps the day with correctLunarDay and converts it
 * back, while the solar path clamps with correctSolarDay. The helpers keep no state of their own,
 * but they mutate the Calendar and arrays passed to them, so the call order inside getBirthOfDays
 * matters.
 */
package cn.i5.bb.birthday.ui.main.home.data

import android.text.TextUtils
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.calendar.CalendarUtil
import cn.i5.bb.birthday.calendar.LunarUtil
import cn.i5.bb.birthday.ui.main.home.bean.BirthdayAniveryDetailResult
import cn.i5.bb.birthday.utils.DateUtil
import cn.i5.bb.birthday.utils.ParseUtil

import java.util.Calendar

import org.joda.time.DateTime

/**
 * Only a companion object is defined, so every function is called as DataParse.name without
 * creating an instance.
 */
class DataParse {
    companion object {
        /**
         * Builds the label describing how far away the event is.
         */
        fun setTvTimeContent(intervalDay: String, intervalTime: Long, underway: Boolean): String {
            // intervalDay is a whole-day offset, where 0 is today and negative values are past
            // days; intervalTime is treated as seconds, since dividing it by 60 gives minutes.
            val interval = ParseUtil.parseInt(intervalDay)
            return when (interval) {
                0 -> {
                    // A zero or negative intervalTime keeps this label, so a same-day event that
                    // has already started reads as in progress or today.
                    var title = if (underway) "进行中" else "今天"
                    if (intervalTime > 0) {
                        // Under one minute left shows the "soon" label instead of a count.
                        if (intervalTime < 60) {
                            title = "即将"
                        } else {
                            // Integer division truncates, so 150 seconds gives 2 minutes.
                            title = (intervalTime / 60).toFloat().toInt().toString() + "分钟后"
                        }
                        //显示1小时后
                        if (intervalTime / 60 == 60L) {
                            title = "1小时后"
                        } else if (intervalTime / 60 > 60) {
                            // A value above 60 minutes overrides the minute label with whole
                            // hours, so 7300 seconds gives 121 minutes and then 2 hours.
                            val result = intervalTime / 60 / 60
                            title = "${result.toFloat().toInt()}小时后"
                        }
                    }
                    title
                }
                // Day offsets 1 and 2 get fixed words; any other nonzero offset falls through to a
                // numeric count.
                1 -> "明天"
                2 -> "后天"
                else -> {
                    // The sign picks "ago" or "later", and the absolute value is shown, so -3
                    // gives 3 days ago.
                    if (interval < 0) {
                        "${Math.abs(interval)}天前"
                    } else {
                        "${Math.abs(interval)}天后"
                    }
                }
            }
        }

        /**
         * Shows the label describing how far away the event is and colors it.
         */
        fun setTvTimeContent(tv_time: TextView, intervalDay: String, intervalTime: Long, underway: Boolean) {
            // This first color is always replaced by one of the two colors set at the end of the
            // function.
            tv_time.setTextColor(tv_time.context.resources.getColor(R.color.color_333333))

            when (ParseUtil.parseInt(intervalDay)) {
                0 -> {
                    var title = if (underway) "进行中" else "今天"
                    if (intervalTime > 0) {
                        if (intervalTime < 60) {
                            title = "即将"
                        } else {
                            title = (intervalTime / 60).toFloat().toInt().toString() + "分钟后"
                        }
                        // Unlike the String overload, this one has no separate branch for exactly
                        // 60 minutes, so 3600 seconds shows as 60 minutes.
                        if (intervalTime / 60 > 60) {
                            val result = intervalTime / 60 / 60
                            title = "${result.toFloat().toInt()}小时后"
                        }
                    }
                    tv_time.text = title
                }
                1 -> {
                    tv_time.text = "明天"
                }
                2 -> {
                    tv_time.text = "后天"
                }
                else -> {
                    val day = ParseUtil.parseInt(intervalDay)
                    // Past days show the absolute value, while future days show the intervalDay
                    // text exactly as given.
                    tv_time.text = if (day < 0) "${Math.abs(day)}天前" else "${intervalDay}天后"
                }
            }

            // The final color depends on the text actually displayed, so only the in-progress and
            // today labels get the highlight color.
            if (tv_time.text.toString() == "进行中" || tv_time.text.toString() == "今天") {
                tv_time.setTextColor(tv_time.context.resources.getColor(R.color.color_ff5000))
            } else {
                tv_time.setTextColor(tv_time.context.resources.getColor(R.color.color_666666))
            }
        }

        /**
         * @param recyclerView
         * @param index
         */
        fun recyclerViewToPosition(recyclerView: RecyclerView, index: Int) {
            // scrollToPosition only brings the item into view; the following call pins it to the
            // top edge with zero offset.
            recyclerView.scrollToPosition(index)
            // The cast throws if the list uses a layout manager that is not a LinearLayoutManager,
            // or has none.
            val manager = recyclerView.layoutManager as LinearLayoutManager
            manager.scrollToPositionWithOffset(index, 0)
        }

        /**
         * @param birthdayAniveryDetailResult
         * @param isDay
         * @param isSolar
         */
        fun getBirthOfDays(birthdayAniveryDetailResult: BirthdayAniveryDetailResult, isDay: Boolean, isSolar: Boolean): String {
            // type 1 produces birthday wording and type 2 produces anniversary wording; any other
            // type gives an empty string.
            val type = birthdayAniveryDetailResult.type
            // When the record ignores the year, no age can be computed and the function returns an
            // empty string.
            if (!birthdayAniveryDetailResult.isIgnoreYear) {
                // Slot 0 holds the start timestamp, slot 1 the previous occurrence and slot 2 the
                // next occurrence; the solar and lunar helpers fill slots 1 and 2.
                val times = LongArray(3)
                times[0] = getTimes(birthdayAniveryDetailResult)
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = times[0]
                if (isSolar) {
                    setTimesWithSolarDate(calendar, times)
                } else { //农历
                    setTimesWithLunarDate(calendar, times)
                }
                val now = DateTime.now()
                // A start time in the future is clamped to now, so the year difference below
                // cannot go negative for that reason.
                if (times[0] > now.millis) {
                    times[0] = now.millis
                }

                // The whole-year part is measured from the year of the previous occurrence, not
                // the current year.
                val nowYear = DateTime(times[1]).year

                val lastYear = DateTime(times[0]).year

                val lastBirthday = times[1] //上次生日

                val nextBirthday = times[2] //下次生日
                var age = (nowYear - lastYear).toDouble()
                // The fraction is the share of the current cycle that has elapsed. For example,
                // with a June birthday checked in March, the previous occurrence is last June and
                // the next is this June, so about 274 of 365 days gives roughly 0.75 added to the
                // year difference.
                age += Math.abs(now.millis - lastBirthday) * 1.0 / (nextBirthday - lastBirthday)
                // The day mode reads bornDays from the record and does not use the age computed
                // above.
                if (isDay) {
                    return if (type == 1) {
                        "今天是出生第" + birthdayAniveryDetailResult.bornDays + "天"
                    } else if (type == 2) {
                        "今天是纪念日第 " + birthdayAniveryDetailResult.bornDays + "天"
                    } else {
                        ""
                    }
                } else {
                    if (type == 1) {
                        // Eight decimal places make the value visibly change on each refresh.
                        val s = String.format("%.8f", age)
                        return "${s}周岁"
                    } else if (type == 2) {
                        val s = String.format("%.8f", age)
                        return "${s}周年"
                    }
                }
            }
            return ""
        }

        private fun getTimes(birthdayAniveryDetailResult: BirthdayAniveryDetailResult): Long {
            // A type 1 record with a full birthdayTime string keeps its time of day; otherwise
            // beginTime is formatted as a date only and parsed back at midnight.
            return if (birthdayAniveryDetailResult.type == 1) {
                if (!TextUtils.isEmpty(birthdayAniveryDetailResult.birthdayTime)) {
                    DateUtil.date2TimeStamp(birthdayAniveryDetailResult.birthdayTime, "yyyy-MM-dd HH:mm:ss")
                } else {
                    // Formatting with the date-only pattern and appending 00:00:00 drops the time
                    // of day from beginTime.
                    DateUtil.date2TimeStamp(DateUtil.timeStampToString(birthdayAniveryDetailResult.beginTime.toLong(), "yyyy-MM-dd") + " 00:00:00",
                            "yyyy-MM-dd HH:mm:ss")
                }
            } else {
                val beginTime = birthdayAniveryDetailResult.beginTime
                DateUtil.date2TimeStamp(DateUtil.timeStampToString(beginTime.toLong(), "yyyy-MM-dd") + " 00:00:00", "yyyy-MM-dd HH:mm:ss")
            }
        }

        /**
         * if isIgnoreYear = false && isSolar = true, use this method
         *
         * @param calendar
         * @param times
         */
        private fun setTimesWithSolarDate(calendar: Calendar, times: LongArray) {
            // The birth month and day are captured before the year changes, because moving a 29
            // February date into another year can shift it.
            val monthOfBirthday = calendar[Calendar.MONTH]
            val dayOfBirthday = calendar[Calendar.DATE]
            val nowTimeMillis = System.currentTimeMillis()
            val millis = LongArray(2)
            val now = Calendar.getInstance()
            // Only earlier birth years are moved forward; a birth year ahead of the current year
            // is left as it is.
            if (calendar[Calendar.YEAR] < now[Calendar.YEAR]) {
                calendar[Calendar.YEAR] = now[Calendar.YEAR]
            }
            // If this year's occurrence, including the time of day, is still ahead, it becomes the
            // next occurrence and one year earlier becomes the previous one; otherwise it is the
            // previous occurrence and one year later is the next.
            if (calendar.timeInMillis > nowTimeMillis) {
                millis[1] = calendar.timeInMillis
                calendar.add(Calendar.YEAR, -1)
                millis[0] = calendar.timeInMillis
            } else {
                millis[0] = calendar.timeInMillis
                calendar.add(Calendar.YEAR, +1)
                millis[1] = calendar.timeInMillis
            }
            // This loop copies millis[0] and millis[1] into times[1] and times[2] after each one
            // is corrected back to the birth month and day.
            var i = 0
            var j = 1
            while (i < 2) {
                calendar.timeInMillis = millis[i]
                // Restores the birth date where changing the year shifted it, for example a 29
                // February birthday that landed on 28 February or 1 March.
                correctSolarDay(calendar, monthOfBirthday, dayOfBirthday)
                times[j] = calendar.timeInMillis
                i++
                j++
            }
        }

        /**
         * Moves the calendar to the month and day of the birthday,
         * clamping the day to the last day of that month when the month is shorter.
         *
         * @param calendar        date to correct
         * @param monthOfBirthday month of birthday
         * @param dayOfBirthday   day of birthday
         */
        fun correctSolarDay(calendar: Calendar, monthOfBirthday: Int, dayOfBirthday: Int) {
            // Nothing changes when the calendar already shows the birth month and day.
            val currentMonth = calendar[Calendar.MONTH]
            val day = calendar[Calendar.DAY_OF_MONTH]
            // MONTH is set before DATE, so getActualMaximum measures the birth month in the
            // calendar's current year.
            if (monthOfBirthday != currentMonth || dayOfBirthday != day) {
                calendar[Calendar.MONTH] = monthOfBirthday
                // The day becomes the smaller of the birth day and the month length, so 29
                // February in a 28-day February gives 28.
                var maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH).toInt()
                if (dayOfBirthday > maxDays) {
                    maxDays = maxDays
                } else maxDays = dayOfBirthday
                calendar[Calendar.DATE] = maxDays
            }
        }

        /**
         * if isIgnoreYear = false && isSolar = false, use this method
         *
         * @param calendar
         * @param times
         */
        private fun setTimesWithLunarDate(calendar: Calendar, times: LongArray) {
            //calculate the next birthday.
            val birthdays = LunarUtil.solarToLunar(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DATE])
            // Slot 3 of the solarToLunar result is read as the leap-month flag when it is passed
            // to calcNextLunarBirthday.
            val monthOfBirthday = birthdays[1]
            val dayOfBirthday = birthdays[2]
            // The smaller of the birth lunar year and the current lunar year is used as the year
            // argument for the leap-month list.
            var endYear = kotlin.math.min(birthdays[0], Today.getInstance().lunarYear)
            val leapMonths: List<Int> = CalendarUtil.getLeapMonths(endYear, monthOfBirthday, 2)
            // The birthdays array is reused as the working lunar date, and its slots are
            // overwritten from the current lunar year onward.
            calcNextLunarBirthday(birthdays, monthOfBirthday, dayOfBirthday, birthdays[3] == 1, leapMonths, calendar, times)
        }

        /**
         * calculate lunar birthDay
         *
         * @param nextLunarBirthdays lunar birthday
         * @param lunarMonth         month of lunar birthDay
         * @param lunarDay           day of lunar birthDay
         * @param isLeapMonth        lunar birthDay is in a leap month
         * @param lunarYears         lunar year list that have leap month
         * @param calendar           full date
         * @param times              output date
         */
        fun calcNextLunarBirthday(nextLunarBirthdays: IntArray, lunarMonth: Int, lunarDay: Int,
                                  isLeapMonth: Boolean, lunarYears: List<Int>, calendar: Calendar, times: LongArray) {
            // The working date starts in the current lunar year, using the original month and day.
            val currentYear: Int = Today.getInstance().lunarYear

            nextLunarBirthdays[0] = currentYear
            nextLunarBirthdays[1] = lunarMonth
            nextLunarBirthdays[2] = lunarDay
            // The leap flag is kept only for a leap-month birth date whose target year appears in
            // lunarYears; otherwise the normal month is used.
            if (isLeapMonth) {
                if (lunarYears.contains(currentYear)) {
                    nextLunarBirthdays[3] = 1
                } else {
                    nextLunarBirthdays[3] = 0
                }
            } else {
                nextLunarBirthdays[3] = 0
            }
            // The day is clamped before conversion so that lunarToSolar receives a day that exists
            // in the target month.
            correctLunarDay(nextLunarBirthdays, lunarMonth, lunarDay)
            val solar = LunarUtil.lunarToSolar(nextLunarBirthdays[0], nextLunarBirthdays[1], nextLunarBirthdays[2], nextLunarBirthdays[3] == 1)
            // The solar month is one-based while Calendar months are zero-based, hence the minus
            // one; the time of day already in the calendar is kept.
            calendar[solar[0], solar[1] - 1] = solar[2]
            val nowTimeMillis = System.currentTimeMillis()
            val millis = LongArray(2)
            // The same past-or-future rule as the solar path applies: an upcoming occurrence is
            // the next one, and the neighbouring lunar year supplies the other.
            if (calendar.timeInMillis > nowTimeMillis) {
                millis[1] = calendar.timeInMillis

                /**
                 * 1.已经超过今年, 设置为去年
                 */
                nextLunarBirthdays[0] = nextLunarBirthdays[0] - 1
                correctLunarDay(nextLunarBirthdays, lunarMonth, lunarDay)
                val solar1 = LunarUtil.lunarToSolar(nextLunarBirthdays[0], nextLunarBirthdays[1], nextLunarBirthdays[2], nextLunarBirthdays[3] == 1)
                // Stepping by one lunar year keeps the leap flag from the current year, but
                // correctLunarDay clears it when that year has no leap month.
                calendar.set(solar1[0], solar1[1] - 1, solar1[2])
                millis[0] = calendar.timeInMillis
            } else {
                millis[0] = calendar.timeInMillis

                /**
                 * 2.未超过今年, 设置为明年
                 */
                nextLunarBirthdays[0] = nextLunarBirthdays[0] + 1
                correctLunarDay(nextLunarBirthdays, lunarMonth, lunarDay)
                val solar1 = LunarUtil.lunarToSolar(nextLunarBirthdays[0], nextLunarBirthdays[1], nextLunarBirthdays[2], nextLunarBirthdays[3] == 1)
                calendar.set(solar1[0], solar1[1] - 1, solar1[2])
                millis[1] = calendar.timeInMillis
            }
            /**
             *     设置到times
             */
            var i = 0
            var j = 1
            // This loop copies the previous and next occurrences into times[1] and times[2], the
            // slots getBirthOfDays reads.
            while (i < 2) {
                times[j] = millis[i]
                i++
                j++
            }
        }

        /**
         * Clamps the day of the lunar birthday to the days available in the target year.
         * If the birthday is in a leap month but the target year has no leap month,
         * the normal month is used instead.
         *
         * @param nextLunarBirthdays lunar date as year, month, day and leap flag
         * @param lunarMonth         month of birthday when the individual was born
         * @param lunarDay           day of birthday when the individual was born
         */
        fun correctLunarDay(nextLunarBirthdays: IntArray, lunarMonth: Int, lunarDay: Int) {
            // The day is reset to the birth day on every call, so a clamp made for one year does
            // not carry over to the next.
            nextLunarBirthdays[2] = lunarDay
            if (nextLunarBirthdays[3] == 1) { //已闰月并且在今年
                // Lunar.leapDays is read as 0 when there is no leap month; otherwise its value is
                // used as the upper limit for the day.
                val leapMonth = Lunar.leapDays(nextLunarBirthdays[0])
                /**
                 * 当年没有闰月
                 */
                if (leapMonth == 0) {
                    /**
                     * 改用普通月份，日期超出该月天数时取该月最后一天
                     */
                    nextLunarBirthdays[3] = 0
                    // When the leap month is dropped, the day is clamped to the length of the
                    // normal month in the target year.
                    val days = Lunar.monthDays(nextLunarBirthdays[0], lunarMonth)
                    if (lunarDay > days) nextLunarBirthdays[2] = days
                } else {
                    /**
                     * 1.当天的农历日期>当前闰月日期, 日期 = 当前闰月日期
                     * 2.当天的农历日期<=当前闰月日期, 当天的农历日期(原日期不变)
                     */
                    if (nextLunarBirthdays[2] > leapMonth) {
                        // The day is limited to the value returned by leapDays, for example 30
                        // becomes 29.
                        nextLunarBirthdays[2] = leapMonth
                    }
                }
            } else { //没有闰月或者不在今年
                // Without a leap flag, the day is clamped to the length of that lunar month in the
                // target year.
                val days = Lunar.monthDays(nextLunarBirthdays[0], lunarMonth)
                if (lunarDay > days) nextLunarBirthdays[2] = days
            }
        }

        /**
         * @param noticeTimeMode
         */
        fun getBirthdayIsLunar(noticeTimeMode: Int): Int {
            // Codes 2, 4, 64 and 128 map to 2, and codes 1, 8 and 32 map to 1; any other value,
            // including a sum of these codes, gives 0.
            return when (noticeTimeMode) {
                2, 4 -> 2
                1, 8, 32 -> 1
                64, 128 -> 2
                else -> 0
            }
        }
    }
}
