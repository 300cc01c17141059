/*
 * Prepares detail-page data for a birthday or anniversary record. Two fixed lookup tables map the
 * keys 1 to 8 to lists of float values. obtainRemindListData turns the record's reminder fields
 * into display strings. For birthdays, each "type-age" token goes through generateStr to become a
 * label; for anniversaries, the reminder text is split as it stands.
 */
package cn.i5.bb.birthday.ui.main.home.detail.data

import androidx.collection.arrayMapOf
import cn.i5.bb.birthday.ui.main.home.bean.BirthdayAniveryDetailResult
import cn.i5.bb.birthday.utils.ParseUtil

object DealBirthdayDetailData {
    /**
     * 整理页面布局数据
     */
    val LINEUP_BIRTHDAY = arrayMapOf(
        Pair(
            1, arrayListOf(
                0.28f,
                0.05f,
                0.888f
            )
        ),
        Pair(
            2, arrayListOf(
                0.123f
            )
        ),
        Pair(
            3, arrayListOf(
                0.123f
            )
        ),
        Pair(
            4, arrayListOf(
                0.123f
            )
        ),
        Pair(
            5, arrayListOf(
                0.123f
            )
        ),
        Pair(
            6, arrayListOf(
                0.123f
            )
        ),
        Pair(
            7, arrayListOf(
                0.123f
            )
        ),
        Pair(
            8, arrayListOf(
                0.123f
            )
        ),
    )

    val lineUpAgainstAnniversary = arrayMapOf(
        Pair(
            1, arrayListOf(
                0.123f
            )
        ),
        Pair(
            2, arrayListOf(
                0.123f
            )
        ),
        Pair(
            3, arrayListOf(
                0.123f
            )
        ),
        Pair(
            4, arrayListOf(
                0.123f
            )
        ),
        Pair(
            5, arrayListOf(
                0.123f
            )
        ),
        Pair(
            6, arrayListOf(
                0.123f
            )
        ),
        Pair(
            7, arrayListOf(
                0.123f
            )
        ),
        Pair(
            8, arrayListOf(
                0.123f
            )
        ),
    )

    /**
     * Returns one string per reminder. Type 1 reads birthdayNoticeTimeAge, and every other type
     * reads birthdayNoticeTimeText. Example: "1-30|2-31" gives ["公历30周岁", "农历31周岁"].
     */
    fun obtainRemindListData(data: BirthdayAniveryDetailResult): List<String> {
        return if (data.type == 1) {//生日
            val genes = ArrayList<String>()
            if (data.birthdayNoticeTimeAge.contains("|")) {//多个生日
                val split = data.birthdayNoticeTimeAge.split("|")
                split.forEach {
                    val strings = it.split("-")
                    // Tokens without a "-" are skipped, so the result can be shorter than the
                    // token count or even empty; any parts after the second are ignored.
                    if (strings.size > 1) {
                        val key = ParseUtil.parseInt(strings[0])
                        val mAge = ParseUtil.parseInt(strings[1])
                        genes.add(generateStr(key, mAge))
                    }
                }
            } else {
                // Same parsing as the loop, applied to a lone token; for example, "4-0" gives
                // "闰月生日".
                val strings = data.birthdayNoticeTimeAge.split("-")
                if (strings.size > 1) {
                    val key = ParseUtil.parseInt(strings[0])
                    val mAge = ParseUtil.parseInt(strings[1])
                    genes.add(generateStr(key, mAge))
                }
            }
            genes
        } else {//周年
            val timeText = data.birthdayNoticeTimeText
            if (timeText.contains("|")) {//多个提醒时间
                // Empty pieces are kept, so "a||b" yields three entries with an empty middle one.
                return timeText.split("|")
            } else {
                return arrayListOf(
                    data.birthdayNoticeTimeText
                )
            }
        }
    }

    /**
     * Maps the reminder type to a label: 1 is a Gregorian-calendar age, 2 a lunar-calendar age,
     * and 4 a leap-month birthday. Any other type, including 3, shows "----", and the age is not
     * used.
     */
    private fun generateStr(birthNoticeType: Int, age: Int): String {
        var text = ""
        when (birthNoticeType) {
            1 -> {
                text = "公历${age}周岁"
            }
            2 -> {
                text = "农历${age}周岁"
            }
            4 -> {
                text = "闰月生日"
            }
            else -> {
                text = "----"
            }
        }
        return text
    }
}
