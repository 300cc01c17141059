/*
 * Shows a bottom sheet with the result of one of two date calculations, chosen by the "tabType"
 * argument. Tab 0 shifts a start date by a signed day count, and any other tab measures the span
 * between two dates. initView reads the arguments and fills the shared binding. On tab 0 it also
 * stores the shifted date in resultTime so the go-to-calendar button can broadcast it. getTimeStr
 * formats each date, workDays splits a span into weekdays and weekend days, and onStart sizes the
 * window each time the dialog starts.
 */
package cn.i5.bb.birthday.ui.calc.view

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View

import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseDialogFragment
import cn.i5.bb.birthday.calendar.LunarUtil
import cn.i5.bb.birthday.calendar.dialog.config.CalendarDefaultConfig
import cn.i5.bb.birthday.databinding.DialogCalendarCalcResultBinding
import cn.i5.bb.birthday.utils.DateUtil
import cn.i5.bb.birthday.utils.getScreenWidth
import cn.i5.bb.birthday.utils.gone
import cn.i5.bb.birthday.utils.toastOnUi
import cn.i5.bb.birthday.utils.viewbindingdelegate.viewBindingFragment
import cn.i5.bb.birthday.utils.visible

import com.jeremyliao.liveeventbus.LiveEventBus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.joda.time.DateTime

import splitties.init.appCtx

import java.util.Calendar
import kotlin.math.absoluteValue
import kotlin.math.min

class CalcResultDialog : BaseDialogFragment(R.layout.dialog_calendar_calc_result) {

    private val binding by viewBindingFragment(DialogCalendarCalcResultBinding::bind)

    private fun initViewEvent() {
        binding.run {
        }
    }

    @SuppressLint("SetTextI18n", "ResourceAsColor")
    private fun initView() {
        // The fallbacks apply only when there is no arguments bundle at all; a key missing from a
        // present bundle yields 0 from getInt or getLong.
        val tabType = arguments?.getInt("tabType") ?: 0
        val timeTmp = arguments?.getLong("time") ?: System.currentTimeMillis()
        val endTimeTmp = arguments?.getLong("endTime") ?: System.currentTimeMillis()
        val moveCount = arguments?.getInt("moveCount") ?: 0

        binding.run {
            tvClose.setOnClickListener { dismiss() }
            if (tabType == 0) {
                val dateTime = DateTime(timeTmp)
                // A zero shift takes the else branch, so it is labelled as moving back and gives
                // the start day itself.
                if (moveCount > 0) {
                    tvTitle2.text = "往后推"
                    // Shifting from the start of the day drops the time of day, e.g. 3 days
                    // forward from 15:30 on the 10th gives midnight on the 13th.
                    resultTime = dateTime.withTimeAtStartOfDay().plusDays(moveCount).millis
                } else {
                    tvTitle2.text = "往前推"
                    resultTime = dateTime.withTimeAtStartOfDay().minusDays(moveCount.absoluteValue).millis
                }
                tvCalcResultValue.text = getTimeStr(resultTime)

                var moveTitle: String
                // A zero offset between today and the start date picks the "from today" wording;
                // otherwise the sign of the offset chooses between the "days ago" and "days later"
                // labels.
                val day = DateUtil.differentDays(System.currentTimeMillis(), timeTmp)
                val moveStr = moveCount.absoluteValue.toString()
                if (day == 0) {
                    tvTitle1.text = "从今天"
                    moveTitle = "今天的第"
                } else {
                    moveTitle = "开始日期的第"
                    if (day < 0) {
                        tvTitle1.text = "从${day.absoluteValue}天前"
                    } else {
                        tvTitle1.text = "从${day.absoluteValue}天后"
                    }
                }
                if (moveCount > 0) {
                    // For a forward shift, the rich-text resource gets the shift count, the
                    // reference wording and shift+1, so a shift of 3 also reports day 4 counted
                    // from the reference day.
                    tvValue2.text = Html.fromHtml(
                        appCtx.getString(
                            R.string.calendar_calc,
                            moveStr,
                            moveTitle,
                            (moveCount + 1).toString()
                        )
                    )
                } else {
                    tvValue2.text = moveStr + "天"
                }
                tvValue1.text = getTimeStr(timeTmp)
                // Posts the shifted date on the "timeChanged" bus channel, then finishes the host
                // activity instead of only dismissing the dialog.
                tvGoCalendarView.setOnClickListener {
                    LiveEventBus.get<Long>("timeChanged")
                        .post(resultTime)
                    activity?.finish()
                }
            } else {
                tvTitle.text = "计算结果"
                tvCalcResult.text = "计算结果为"
                tvTitle1.text = "开始日期"
                tvTitle2.text = "结束日期"
                tvValue1.text = getTimeStr(timeTmp)
                tvValue2.text = getTimeStr(endTimeTmp)
                // abs is the unsigned day gap, so the argument order does not matter; the headline
                // counts both ends, e.g. the 1st to the 5th gives 5 days with a gap of 4.
                val abs = DateUtil.differentDays(timeTmp, endTimeTmp).absoluteValue
                tvCalcResultValue.text = "${abs + 1}天，间隔${abs}天"

                val workDays = workDays(timeTmp, endTimeTmp, abs.absoluteValue)
                // Rest days are the part of the abs inspected days that are not weekdays; Monday
                // to the following Monday gives abs 7, 5 work days and 2 rest days.
                val restDay = abs.absoluteValue - workDays
                tvCalcResultValue2.visible()
                tvCalcResultValue2.text = "其中有${workDays}个工作日，${restDay}个休息日"
                tvGoCalendarView.gone()
            }
        }
    }

    /**
     * Holds the tab 0 shifted date for the click handler; on other tabs it keeps its
     * construction-time value.
     */
    private var resultTime = System.currentTimeMillis()

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // The transparent background and zero decor padding remove the default dialog frame
            // and inset, so the content fills the window.
            it.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent)))
            it.decorView.setPadding(0, 0, 0, 0);
            val attributes = it.attributes
            attributes.gravity = Gravity.BOTTOM
            attributes.width = activity?.getScreenWidth() ?: 0
            // The height is 45% of the physical display height from system resources, not of the
            // activity window.
            attributes.height = (Resources.getSystem().displayMetrics.heightPixels * 0.45).toInt()
            it.attributes = attributes
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * 判断此时间是否超出范围
     */
    private fun getTimeStr(time: Long): String {
        // Dates rejected by CalendarDefaultConfig.verifyTime get a toast and a placeholder instead
        // of the two-line text with the Gregorian date, zodiac year and lunar date.
        return if (CalendarDefaultConfig.verifyTime(time)) {
            "${DateUtil.timeStampToString(time, "yyyy年M月d日 EEEE")} " +
                    "\n${DateUtil.timeStampToString(time, "yyyy年")} ${
                        LunarUtil.getShengxiao(
                            time
                        )
                    }年 ${LunarUtil.getLunarDate(time, false)}"
        } else {
            toastOnUi("超出时间范围请重新选择")
            return "超出时间范围"
        }
    }

    /**
     * 从两个日期中较早的一天起，统计连续 shift 天内的工作日数量
     * @param from : 开始日期 System.currentTimeMillis
     * @param to : 结束日期
     * @param shift：统计的天数
     * @return 工作日数量
     */
    private fun workDays(from: Long, to: Long, shift: Int): Int {
        if (shift == 0) return 0

        val p = 1
        // Counting starts at the earlier date and covers shift consecutive days, so the later end
        // date itself is never inspected.
        var start = DateTime(min(from, to))
        val nextDay = p

        var sub = shift

        var result = 0
        while (sub > 0) {

            // 将 Joda 的星期值换算为 Calendar 的星期值
            val d = when (start.dayOfWeek) {
                // Joda numbers Monday 1 through Sunday 7, while Calendar numbers Sunday 1 through
                // Saturday 7. Each case matches by numeric value and shifts by one, e.g. a Joda
                // Saturday (6) equals Calendar.FRIDAY and maps to Calendar.SATURDAY, so it is not
                // counted.
                Calendar.SATURDAY -> Calendar.SUNDAY
                Calendar.SUNDAY -> Calendar.MONDAY
                Calendar.MONDAY -> Calendar.TUESDAY
                Calendar.TUESDAY -> Calendar.WEDNESDAY
                Calendar.WEDNESDAY -> Calendar.THURSDAY
                Calendar.THURSDAY -> Calendar.FRIDAY
                Calendar.FRIDAY -> Calendar.SATURDAY
                else -> 0
            }
            if (d != Calendar.SATURDAY && d != Calendar.SUNDAY) result++

            start = start.plusDays(nextDay);
            sub -= p
        }
        return result
    }

    private fun initData() {
        execute {
            withContext(Dispatchers.Main) {

            }
        }
    }
}
