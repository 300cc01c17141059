/*
 * Shows a month calendar together with the selected day's almanac details, a list of birthdays and
 * anniversaries for that day, and a rotating clock pointer while today is shown. A day can be
 * chosen by tapping the calendar, through the jump dialog, with the go-today button, by a
 * timeChanged bus event or by system time broadcasts. The tap path and jumpSpecifiedDate both end
 * in updateCalendarData, which stores the day in mDateTime, asks CalendarViewModel for its info
 * and recomputes isToday before setCurrentData redraws the clock area. addObserver must run before
 * the first getCalendarInfo so that the header fills from calendarInfo, and the time receiver
 * registered at creation is unregistered in onDestroyView.
 */
package cn.i5.bb.birthday.ui.main.calendar

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseFragment
import cn.i5.bb.birthday.calendar.CalendarView
import cn.i5.bb.birthday.calendar.LunarCalendar3
import cn.i5.bb.birthday.calendar.dialog.interfaces.DialogDateBindInterface
import cn.i5.bb.birthday.calendar.dialog.interfaces.OnLunarDateSetListener
import cn.i5.bb.birthday.databinding.FragmentCalendarBinding
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.ui.calc.CalendarCalcActivity
import cn.i5.bb.birthday.ui.calendar.FestivalActivity
import cn.i5.bb.birthday.ui.calendar.FestivalViewModel
import cn.i5.bb.birthday.ui.calendar.HolidayListActivity
import cn.i5.bb.birthday.ui.main.calendar.adapter.CalendarBirthdayAndAnniversaryAdapter
import cn.i5.bb.birthday.ui.main.home.detail.TaskDetailActivity
import cn.i5.bb.birthday.ui.main.home.fr.BirthdayViewModel
import cn.i5.bb.birthday.utils.AnimatorUtils
import cn.i5.bb.birthday.utils.ClickUtils
import cn.i5.bb.birthday.utils.DateUtil
import cn.i5.bb.birthday.utils.LogUtils
import cn.i5.bb.birthday.utils.PostHttpUtils
import cn.i5.bb.birthday.utils.getStatusBarHeight
import cn.i5.bb.birthday.utils.gone
import cn.i5.bb.birthday.utils.observeEvent
import cn.i5.bb.birthday.utils.visible
import cn.i5.bb.birthday.utils.viewbindingdelegate.viewBindingFragment
import cn.i5.bb.birthday.view.BaseLocationPopup
import java.util.Calendar
import java.util.Date
import org.joda.time.DateTime
import splitties.init.appCtx

class CalendarFragment : BaseFragment(R.layout.fragment_calendar) {
    private val binding by viewBindingFragment(FragmentCalendarBinding::bind)

    private val homeViewModel: CalendarViewModel by viewModels()
    private val mFestivalViewModel: FestivalViewModel by viewModels()
    /**
     * Day whose almanac is shown; it is null only until onFragmentCreated sets it, and it is read
     * with !! after updateCalendarData assigns it.
     */
    private var mDateTime: DateTime? = null
    var birthdayAndAnniversaryAdapter: CalendarBirthdayAndAnniversaryAdapter? = null
    private val mBirthdayViewModel: BirthdayViewModel by viewModels()

    /**
     * Starts true so the first setCurrentData shows the clock; updateCalendarData recomputes it
     * and the midnight tick clears it.
     */
    private var isToday = true
    /**
     * Seed for the jump dialog; jumpDate copies currentSelectDate into it, and the dialog's result
     * overwrites it.
     */
    private var currentTime: Long = System.currentTimeMillis()
    private var currentSelectDate: Long = System.currentTimeMillis()//当前选择的时间
    /**
     * Remembers whether the last dialog pick was lunar, so the next dialog opens in the same mode.
     */
    private var isLunar = false
    /**
     * Cleared while onCalendarSelect runs its body and set again at the end, so a select callback
     * that arrives while it is false is skipped.
     */
    private var repelDataLock = true
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        // The start day comes from the time argument, or the current moment when there are no
        // arguments; Bundle.getLong yields 0 when arguments exist but lack the key.
        val time = arguments?.getLong("time") ?: System.currentTimeMillis()
        // The top padding equals the status bar height so content clears it; with no attached
        // activity the padding is 0.
        binding.llRoot.setPadding(0, with(getActivity()) {
            if (this != null) {
                getStatusBarHeight()
            } else
                0
        }, 0, 0)
        addObserver()
        mDateTime = DateTime(time)
        homeViewModel.getCalendarInfo(mDateTime!!)

        init()
        // Deferred with post so the calendar view is attached before scrollToCalendar runs.
        binding.mclCalendar.post {
            jumpSpecifiedDate(time, false)
        }
        registerTimeTickReceiver()
        // Runs while isToday is still true, so the clock area shows until the posted jump
        // recomputes it.
        setCurrentData()

        binding.rvBirthday.layoutManager = (LinearLayoutManager(context, RecyclerView.VERTICAL, false))
        birthdayAndAnniversaryAdapter =
            CalendarBirthdayAndAnniversaryAdapter(requireContext())
        binding.rvBirthday.adapter = birthdayAndAnniversaryAdapter

        // Font loaded from app assets for the lunar-date line, which is drawn with fake bold.
        val typeface: Typeface = Typeface.createFromAsset(
            requireContext().assets,
            "fonts/fzsongkebenxiukais_r_gb.otf"
        )
        binding.tvCalendarLunar.typeface = typeface
        binding.tvCalendarLunar.paint.isFakeBoldText = true
        viewLifecycleOwner?.apply {
            // Holiday data marks scheme dates on the calendar; results that are not a success are
            // ignored.
            mFestivalViewModel.getCalendarHoliday().observe(viewLifecycleOwner) {
                if (it is ApiResult.Success) {
                    binding.mclCalendar.setSchemeDate(it.data)
                }
            }
        }
        binding.ivGoToday.setOnClickListener {
            jumpSpecifiedDate(System.currentTimeMillis(), true)
        }
        // Tapping a row opens the task detail with that row's id and type.
        birthdayAndAnniversaryAdapter?.setOnItemClickListener { _, bean ->
            TaskDetailActivity.start(requireActivity(), bean.id, bean.type)
        }
        // Tapping the date or weekday text opens the same jump dialog as the menu's first item.
        ClickUtils.setClickItem(binding.tvDate, binding.tvWeek) {
            jumpDate()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun addObserver() {
        // Fills the header from each calendarInfo emission. The title is read from mDateTime, so
        // that field must be set before getCalendarInfo is called. The pattern yyyy年M月 prints the
        // month without a leading zero, for example 3 rather than 03.
        homeViewModel.calendarInfo.observe(viewLifecycleOwner) {
            if (view == null)
                return@observe
            binding.tvDate.text = mDateTime?.toString("yyyy年M月")
            binding.tvWeek.text = it.weekInfo
            binding.tvCalendarLunar.text = it.lunarCalendar
            binding.tvGanzhi.text = it.ganzhiYYMMDD
            binding.tvTaboo1.text = it.huangLiBean?.yi
            binding.tvTaboo2.text = it.huangLiBean?.ji
            // Resets the details scroll to the top for every new day.
            binding.nestedScrollView.scrollTo(0, 0)
        }
    }

    /**
     * 日历控件绑定
     */
    private fun init() {
        binding.mclCalendar.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: cn.i5.bb.birthday.calendar.Calendar) {

            }

            override fun onCalendarSelect(
                calendar: cn.i5.bb.birthday.calendar.Calendar,
                isClick: Boolean
            ) {
                LogUtils.d("当前日期=====:", "${calendar.day}")
                currentSelectDate = calendar.timeInMillis
                if (repelDataLock) {
                    repelDataLock = false
                    // The go-today button is hidden only when the picked day is today.
                    if (DateUtil.isToday(currentSelectDate)) {
                        binding.ivGoToday.gone()
                    } else {
                        binding.ivGoToday.visible()
                    }
                    // Loads birthdays and anniversaries for the picked day; only a success result
                    // replaces the adapter items.
                    mBirthdayViewModel.getBirthdayListByTime(currentSelectDate).observe(viewLifecycleOwner){
                        if (it is ApiResult.Success) {
                            if (birthdayAndAnniversaryAdapter != null) {
                                birthdayAndAnniversaryAdapter?.setItems(it.data.rows)
                            }
                        }
                    }
                    updateCalendarData(calendar.timeInMillis)
                    repelDataLock = true
                }
            }
        })

        binding.ivMore.setOnClickListener {
            val popupWindow =
                BaseLocationPopup.getInstance(
                    requireActivity(), arrayOf(
                        "跳转到某日",
                        "日期计算器",
                        "节日节气",
                        "放假安排",
                    )
                )

            // The four labels map in order to tv_one through tv_four. The last three report the
            // choice and then start an activity from the host, and they do nothing if the fragment
            // has no activity.
            popupWindow.showPopupWindow(binding.ivMore) {
                when (it.id) {
                    R.id.tv_one -> {
                        jumpDate()
                    }
                    R.id.tv_two -> {
                        PostHttpUtils.reportLog(43, "日期计算器", 1)
                        PostHttpUtils.umengStatical("10021")

                        activity?.apply {
                            this.startActivity(
                                Intent(
                                    this,
                                    CalendarCalcActivity::class.java
                                ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
                        }
                    }
                    R.id.tv_three -> {
                        PostHttpUtils.reportLog(43, "节日节气", 1)
                        PostHttpUtils.umengStatical("10022")

                        activity?.apply {
                            this.startActivity(
                                Intent(
                                    this,
                                    FestivalActivity::class.java
                                ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
                        }
                    }
                    R.id.tv_four -> {
                        PostHttpUtils.reportLog(43, "放假安排", 1)
                        PostHttpUtils.umengStatical("10023")

                        activity?.apply {
                            this.startActivity(
                                Intent(
                                    this,
                                    HolidayListActivity::class.java
                                ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
                        }
                    }
                }
            }
        }
        binding.toLuopan2.setOnClickListener {
            PostHttpUtils.reportLog(43, "老黄历", 1)
            PostHttpUtils.umengStatical("10024")

            activity?.apply {
                this.startActivity(
                    Intent(
                        this,
                        CalendarDetailActivity::class.java
                    )
                        .apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // The detail screen receives the shown day as millis under
                            // calendarCurrent, or the current moment if mDateTime is null.
                            putExtra(
                                "calendarCurrent",
                                mDateTime?.millis ?: System.currentTimeMillis()
                            )
                        }
                )
            }
        }
    }

    /**
     * 选择日期
     */
    private fun jumpDate() {
        PostHttpUtils.reportLog(43, "跳转到某日", 1)

        // The dialog opens on the currently selected day, not on the last dialog result.
        currentTime = currentSelectDate
        DialogDateBindInterface.getEndDateTimeDialog(
            activity,
            currentTime,
            isLunar,
            object : OnLunarDateSetListener() {
                override fun onDateSet(
                    selectDate: Date,
                    isSelectLunar: Boolean,
                    isHideYear: Boolean,
                    isDoubleBirthday: Boolean
                ) {
                    // Stores the pick and its lunar mode before jumping, so reopening the dialog
                    // starts from them.
                    currentTime = selectDate.time
                    isLunar = isSelectLunar
                    PostHttpUtils.umengStatical("10020")

                    jumpSpecifiedDate(selectDate.time, false)
                }
            }).show()
    }


    override fun observeLiveBus() {
        binding.apply {
            super.observeLiveBus()
            // A Long of millis posted under timeChanged moves the calendar to that day.
            observeEvent<Long>("timeChanged") {
                jumpSpecifiedDate(it, false)
            }
        }
    }

    override fun onDestroyView() {
        // Pairs with registerTimeTickReceiver, which is called in onFragmentCreated.
        activity?.unregisterReceiver(receiver)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the list for the selected day on every resume, so it reflects the data current
        // at that moment.
        mBirthdayViewModel.getBirthdayListByTime(currentSelectDate).observe(viewLifecycleOwner){
            if (it is ApiResult.Success) {
                if (birthdayAndAnniversaryAdapter != null) {
                    birthdayAndAnniversaryAdapter?.setItems(it.data.rows)
                }
            }
        }
    }


    /**
     * 更新选中日期的数据
     */
    private fun updateCalendarData(time: Long) {
        val cal: Calendar = Calendar.getInstance()
        cal.timeInMillis = time
        // Rebuilds the shown day from a Calendar in the default time zone.
        mDateTime = DateTime(cal)
        homeViewModel.getCalendarInfo(mDateTime!!)
        // For example, picking tomorrow makes isSameDay false, so setCurrentData hides the clock
        // and shows 时辰表.
        isToday = DateUtil.isSameDay(System.currentTimeMillis(), mDateTime!!.millis)
        setCurrentData()
    }


    /**
     * 跳转到指定的日期
     */
    private fun jumpSpecifiedDate(specifiedDateMillis: Long, isSelect: Boolean) {
        val dateTime = DateTime(specifiedDateMillis)
        // Joda monthOfYear runs from 1 to 12 and is passed unchanged to scrollToCalendar.
        binding.mclCalendar.scrollToCalendar(
            dateTime.year,
            dateTime.monthOfYear,
            dateTime.dayOfMonth
        )
        // The day's data is refreshed directly here rather than through onCalendarSelect.
        updateCalendarData(specifiedDateMillis)
    }


    private fun registerTimeTickReceiver() {
        val filter = IntentFilter()
        // ACTION_TIME_TICK fires once a minute, and it can only be received by a receiver
        // registered in code, as this one is.
        filter.addAction(Intent.ACTION_TIME_TICK)
        filter.addAction(Intent.ACTION_TIME_CHANGED)
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
        activity?.registerReceiver(receiver, filter)
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.apply {
                val action = this.action
                action?.apply {
                    val time = DateTime.now()
                    if (Intent.ACTION_TIME_TICK == action) {
                        val hour = time.hourOfDay
                        val minute = time.minuteOfHour

                        // On a tick at exactly 00:00 the calendar's current date advances and
                        // isToday is cleared, since the day that was today no longer is.
                        if (hour == 0 && minute == 0) {
                            binding.mclCalendar.updateCurrentDate()
                            isToday = false
                        }
                    } else if (Intent.ACTION_TIME_CHANGED == action
                        || Intent.ACTION_TIMEZONE_CHANGED == action
                    ) {
                        // A clock or time zone change moves the calendar back to the current day;
                        // isToday is left unchanged.
                        binding.mclCalendar.updateCurrentDate()
                        binding.mclCalendar.scrollToCurrent()
                    }
                    // Every broadcast with an action redraws the clock area, so the time text and
                    // pointer advance each minute.
                    setCurrentData()
                }
            }
        }
    }

    private val MONTH_OF_DAY = 1440f
    private fun setCurrentData() {
        if (isToday) {
            binding.timeToday.visibility = View.VISIBLE
            binding.ivZhizhen.visibility = View.VISIBLE
            binding.ivZhizhen.setImageResource(R.drawable.calendar_chinesetime_pointer)
            // The formatted string gets three values: the second character of the era-time string
            // for now, DataParse.calcKe(), and the time as HH:mm. substring(1, 2) needs a string
            // of at least two characters.
            binding.currentTime.text = Html.fromHtml(
                getString(
                    R.string.html_now_time,
                    LunarCalendar3(System.currentTimeMillis())
                        .lunarDateClassObj.getChineseEra_Time().substring(1, 2),
                    DataParse.calcKe(),
                    DateUtil.timeStampToString(System.currentTimeMillis(), "HH:mm")))
            //动画选择时分
            AnimatorUtils.rotateViewShow(
                appCtx,
                binding.ivZhizhen,
                (DateTime.now().minuteOfDay * degree)
            )
            // This reloads today's info only when the shown day is not already today.
            if (mDateTime == null || !DateUtil.isSameDay(System.currentTimeMillis(), mDateTime!!.millis))
                homeViewModel.getCalendarInfo(DateTime(System.currentTimeMillis()))
        } else {
            binding.timeToday.visibility = View.INVISIBLE
            binding.ivZhizhen.visibility = View.INVISIBLE
            // On any day other than today the clock line falls back to the fixed label 时辰表.
            binding.currentTime.text = "时辰表"
        }
    }

    /**
     * Works out to 0.25 degrees per unit of minuteOfDay; for example, 600 minutes into the day
     * (10:00) rotates the pointer 150 degrees.
     */
    private val degree = 360f / MONTH_OF_DAY
}
