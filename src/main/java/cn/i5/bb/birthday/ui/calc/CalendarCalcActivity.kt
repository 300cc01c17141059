/*
 * A two-tab date calculator. Tab 0 moves a start date forward or backward by an entered number of
 * days, and tab 1 counts the span between a start date and an end date. The date pickers, the
 * direction popup and the tab listener all write into the shared fields, and setStartTime redraws
 * the date labels from those fields. The calculate button checks the fields and sends them in a
 * Bundle to CalcResultDialog.
 */
package cn.i5.bb.birthday.ui.calc

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.calendar.LunarUtil
import cn.i5.bb.birthday.calendar.dialog.config.CalendarDefaultConfig
import cn.i5.bb.birthday.calendar.dialog.interfaces.DialogDateBindInterface
import cn.i5.bb.birthday.calendar.dialog.interfaces.OnLunarDateSetListener
import cn.i5.bb.birthday.databinding.ActivityCalendarCalcBinding
import cn.i5.bb.birthday.ui.calc.view.CalcResultDialog
import cn.i5.bb.birthday.ui.user.view.AlterSexLocationPopup
import cn.i5.bb.birthday.utils.DateUtil
import cn.i5.bb.birthday.utils.ParseUtil
import cn.i5.bb.birthday.utils.gone
import cn.i5.bb.birthday.utils.toastOnUi
import cn.i5.bb.birthday.utils.visible
import com.flyco.tablayout.listener.OnTabSelectListener
import org.joda.time.DateTime
import java.util.Date
import android.widget.TextView
import kotlin.math.abs

/**
 * 日期推移天数计算
 *
 */
class CalendarCalcActivity : BaseActivity<ActivityCalendarCalcBinding>() {

    override val binding by lazy { ActivityCalendarCalcBinding.inflate(layoutInflater) }

    /**
     * Holds the last lunar or solar choice from either picker, so each picker opens in that mode.
     */
    internal var isLunar: Boolean = false

    /**
     * Holds the selected tab index. It decides the checks, the Bundle contents, and whether a
     * label may read as today.
     */
    private var tabType: Int = 0

    /**
     * Holds the direction for tab 0: 0 moves backward by negating the day count, and 1 moves
     * forward.
     */
    private var calcType: Int = 1

    internal var startTime = System.currentTimeMillis()

    /**
     * Defaults to one month after now, so the day count tab starts with a span.
     */
    internal var endTime = DateTime.now().plusMonths(1).millis


    override fun onActivityCreated(savedInstanceState: Bundle?) {

        fitStatusBar()

        setTitle("日期计算器")

        setStartTime(binding.tvStartTime, startTime)
        setStartTime(binding.tvEndTime, endTime)

        //将数据传递给TabLayout
        binding.tvPush.setTabData(arrayOf("日期推算", "计算天数"))
        binding.tvPush.setOnTabSelectListener(object : OnTabSelectListener {

            override fun onTabSelect(position: Int) {
                tabType = position
                switchTab()
            }

            override fun onTabReselect(position: Int) {

            }
        })

        binding.rlStartTime.setOnClickListener {
            // The picker starts at the current start value and lunar flag. The isHideYear and
            // isDoubleBirthday values are ignored here.
            DialogDateBindInterface.getEndDateTimeDialog(this, startTime, isLunar, object : OnLunarDateSetListener() {
                override fun onDateSet(date: Date, isSelectLunar: Boolean, isHideYear: Boolean, isDoubleBirthday: Boolean) {
                    isLunar = isSelectLunar
                    startTime = date.time
                    setStartTime(binding.tvStartTime, date.time)
                }
            }).show()
        }

        // The first label follows calcType's default of 1, which is forward.
        binding.tvCalcType.text = if (calcType == 0) "往前推" else "往后推"

        binding.rlEndTime.setOnClickListener {
            DialogDateBindInterface.getEndDateTimeDialog(this, endTime, isLunar, object : OnLunarDateSetListener() {
                override fun onDateSet(date: Date, isSelectLunar: Boolean, isHideYear: Boolean, isDoubleBirthday: Boolean) {
                    isLunar = isSelectLunar
                    endTime = date.time
                    setStartTime(binding.tvEndTime, date.time)
                }
            }).show()
        }

        binding.rlCalcType.setOnClickListener {
            val popUp = AlterSexLocationPopup.getInstance(this, arrayOf("往前推", "往后推"))
            // tv_one and tv_two match the first and second array entries and set calcType to 0 and
            // 1.
            popUp.showPopupWindow(binding.rlCalcType,binding.tvCalcType.text.toString()){ view ->
                when (view.id) {
                    R.id.tv_one -> {
                        calcType = 0
                        binding.tvCalcType.text = "往前推"
                    }
                    R.id.tv_two -> {
                        calcType = 1
                        binding.tvCalcType.text = "往后推"
                    }
                }
            }
        }

        binding.btnStartCalc.setOnClickListener{

            // Only tab 1 compares the two dates, and tab 0 never reads endTime.
            if (tabType == 1 && startTime > endTime) {
                toastOnUi(this, "结束日期不能大于开始日期")
                return@setOnClickListener
            }

            // A parsed value of zero stops tab 0 here, before the plain toInt calls below.
            if (tabType == 0 && ParseUtil.parseInt(binding.etDays.text.toString()) == 0) {
                toastOnUi(this, "请输入天数")
                return@setOnClickListener
            }

            // Builds a signed day offset. For example, backward with "5" entered gives -5. Tab 1
            // uses 0 and never reads the field.
            val moveCount = if (tabType == 0) {
                if (calcType == 0) {
                    -binding.etDays.text.toString().toInt()
                } else {
                    binding.etDays.text.toString().toInt()
                }
            } else {
                0
            }
            if (tabType == 0) {
                //超出时间范围
                val calTime = DateTime(startTime)
                // The target is counted from midnight of the start day. For example, -5 gives
                // midnight minus five days. If verifyTime returns false, the calculation stops
                // with a toast.
                if (!CalendarDefaultConfig.verifyTime(if (moveCount>0) calTime.withTimeAtStartOfDay().plusDays(moveCount).millis else calTime.withTimeAtStartOfDay().minusDays(abs(moveCount)).millis)) {
                    toastOnUi(this, "超出时间范围")
                    return@setOnClickListener
                }
            }


            val resultDialog = CalcResultDialog()
            resultDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme)
            val bundle = Bundle()
            bundle.putInt("tabType", tabType)
            // moveCount is added only for tab 0, while time and endTime are sent for both tabs.
            if (tabType == 0) {
                bundle.putInt("moveCount", moveCount)
            }
            bundle.putLong("time", startTime)
            bundle.putLong("endTime", endTime)
            resultDialog.arguments = bundle
            resultDialog.show(supportFragmentManager, CalcResultDialog::class.simpleName)
        }

    }

    /**
     * Swaps the days input and the end date row, then redraws both labels because the today
     * wording depends on tabType.
     */
    private fun switchTab(){
        if (tabType == 0) {
            binding.llDays.visible()
            binding.rlEndTime.gone()
            binding.btnStartCalc.text = "开始推算"
        } else {
            binding.llDays.gone()
            binding.rlEndTime.visible()
            binding.btnStartCalc.text = "开始计算"
        }

        setStartTime(binding.tvStartTime, startTime)
        setStartTime(binding.tvEndTime, endTime)


    }

    @SuppressLint("SetTextI18n")
    internal fun setStartTime(textView: TextView, timeMillis: Long){
        // The today wording is used only on tab 0. On tab 1, even today's date shows as solar
        // date, lunar date and weekday.
        if (DateUtil.isToday(timeMillis) && tabType == 0) {
            textView.text = "今天"
        } else {
            textView.text = DateUtil.timeStampToString(timeMillis, "yyyy年M月d日") + " " + LunarUtil.getLunarDate(timeMillis, false) + " " + DateUtil.timeStampToString(timeMillis, "EEEE")
        }
    }

    /**
     * Left empty, which replaces the base class behaviour for the navigation bar color.
     */
    override fun upNavigationBarColor() {

    }

}
