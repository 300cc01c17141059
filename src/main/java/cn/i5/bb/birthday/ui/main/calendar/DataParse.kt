/*
 * Converts a clock time into the names of a traditional double-hour and its ke. kedu0 is indexed
 * by hour 0–23, with two hours per branch and hour 23 wrapping back to 子. Each hour is split into
 * four 15-minute slots. Odd hours use 一刻–四刻 and even hours use 五刻–八刻.
 */
package cn.i5.bb.birthday.ui.main.calendar

import org.joda.time.DateTime

class DataParse {
    companion object {
        var kedu0 = arrayOf(
            "子",
            "丑",
            "丑",
            "寅",
            "寅",
            "卯",
            "卯",
            "辰",
            "辰",
            "巳",
            "巳",
            "午",
            "午",
            "未",
            "未",
            "申",
            "申",
            "酉",
            "酉",
            "戌",
            "戌",
            "亥",
            "亥",
            "子"
        )
        var kedu1 = arrayOf("一刻", "二刻", "三刻", "四刻")
        var kedu2 = arrayOf("五刻", "六刻", "七刻", "八刻")

        fun calcKe(): String {
            val mMinOfHour = DateTime.now().minuteOfHour//获取现在时间的分钟
            val hourOfDay =
                if (DateTime.now().hourOfDay % 2 == 0) kedu2 else kedu1
            // For example, 14:40 is an even hour, so kedu2[2] gives "七刻".
            return hourOfDay[mMinOfHour / 15]
        }

        // 根据小时和分钟返回时辰和刻
        fun calcKe(hourOfDay: Int, minuteOfHour: Int): String {
            val ke = if (hourOfDay % 2 == 0) kedu2[minuteOfHour / 15] else kedu1[minuteOfHour / 15]
            // For example, 23:10 is an odd hour, giving kedu1[0] and kedu0[23], which produces
            // "子时一刻".
            return "${kedu0[hourOfDay]}时$ke"
        }
    }
}
