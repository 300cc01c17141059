/*
 * Binds each holiday in the holiday list to a row showing its name, month, rest and make-up work
 * day counts, and a small calendar grid. For every bound row, convert sorts the holiday's day
 * entries, tallies rest and work days, turns them into HolidayDateTime values, and asks
 * getHolidayDates to pad them out to whole weeks. Two nested seven-column adapters then render the
 * weekday header and those days. AppConst.startDay drives both the header order and the padding,
 * so the two stay aligned. Rows positioned before the value given to setRecentFestivalPosition are
 * drawn dimmed.
 */
package cn.i5.bb.birthday.ui.calendar.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.adapter.ItemViewHolder
import cn.i5.bb.birthday.adapter.RecyclerAdapter
import cn.i5.bb.birthday.calendar.LunarUtil
import cn.i5.bb.birthday.constant.AppConst
import cn.i5.bb.birthday.databinding.CalendarItemHolidayBinding
import cn.i5.bb.birthday.databinding.CalendarItemHolidayDateBinding
import cn.i5.bb.birthday.databinding.CalendarItemHolidayWeekBinding
import cn.i5.bb.birthday.ui.calendar.HolidayListActivity
import cn.i5.bb.birthday.ui.calendar.bean.Holiday
import cn.i5.bb.birthday.ui.calendar.bean.HolidayDateTime
import cn.i5.bb.birthday.ui.calendar.interfaces.OnImageLoadListener
import java.util.Collections
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import splitties.init.appCtx

/**
 * The dimming check reads mRecentFestivalPosition only while a row binds, so changing it takes
 * effect for a row only when that row is bound again.
 */
class HolidayListAdapter(var ctx: HolidayListActivity) :
    RecyclerAdapter<Holiday, CalendarItemHolidayBinding>(ctx) {

    private var mOnImageLoadListener: OnImageLoadListener? = null

    /**
     * Weekday header labels. When AppConst.startDay is 1 the week starts on Sunday (日), otherwise
     * on Monday, matching the first and last columns that getHolidayDates pads to.
     */
    private val mWeeks = if (AppConst.startDay == 1) listOf("日", "一", "二", "三", "四", "五", "六")
    else listOf("一", "二", "三", "四", "五", "六", "日")

    private var mImageLoadCount: Int = 0
    /**
     * Adapter position of the first row drawn at full strength. Rows with a smaller position are
     * dimmed in the title, day summary, weekday header and date cells.
     */
    private var mRecentFestivalPosition = 0
    fun setRecentFestivalPosition(recentFestivalPosition: Int) {
        mRecentFestivalPosition = recentFestivalPosition
    }

    override fun getViewBinding(parent: ViewGroup): CalendarItemHolidayBinding {
        return CalendarItemHolidayBinding.inflate(inflater, parent, false)
    }

    /**
     * Rebuilds the whole row on each bind, including fresh weekday and date adapters and layout
     * managers, so nothing from a recycled row's grids carries over.
     */
    override fun convert(
        holder: ItemViewHolder,
        binding: CalendarItemHolidayBinding,
        holidayBean: Holiday,
        payloads: MutableList<Any>
    ) {
        // Captured by the nested adapters below. Their convert methods compare this outer row
        // position, not their own cell position, against mRecentFestivalPosition.
        val position = holder.adapterPosition
        val tvTitleHoliday = binding.tvTitleHoliday
        val tvDistanceDays = binding.tvDistanceDays
        val tvDaysHoliday = binding.tvDaysHoliday

        // Shows only the festival's month number followed by 月; for example, a festival in October
        // gives 10月.
        tvDistanceDays.text = DateTime(holidayBean.festival).toString("M月")

        if (position >= mRecentFestivalPosition) {
            tvTitleHoliday.setTextColor(ContextCompat.getColor(appCtx, R.color.color_222222))
            tvDaysHoliday.setTextColor(ContextCompat.getColor(appCtx, R.color.color_999999))
            tvDistanceDays.setTextColor(ContextCompat.getColor(appCtx, R.color.color_222222))
        } else {
            tvTitleHoliday.setTextColor(ContextCompat.getColor(appCtx, R.color.color_66222222))
            tvDaysHoliday.setTextColor(ContextCompat.getColor(appCtx, R.color.color_66888888))
            tvDistanceDays.setTextColor(ContextCompat.getColor(appCtx, R.color.color_66222222))

        }
        val distanceTime = DateTime(holidayBean.festival)

        val llToCalendar = binding.llToCalendar
        val rcvWeekInfo = binding.rcvWeekInfo
        // 显示周几
        val weekAdapter = object :
            RecyclerAdapter<String, CalendarItemHolidayWeekBinding>(context) {

            override fun getViewBinding(parent: ViewGroup): CalendarItemHolidayWeekBinding {
                return CalendarItemHolidayWeekBinding.inflate(inflater, parent, false)
            }

            override fun convert(
                holder: ItemViewHolder,
                binding: CalendarItemHolidayWeekBinding,
                item: String,
                payloads: MutableList<Any>
            ) {
                // The header colour follows the outer row, so all seven labels of one row share
                // the same strength.
                binding.week.text = item
                // 假期还未开始
                if (position >= mRecentFestivalPosition) {
                    binding.week.setTextColor(
                        ContextCompat.getColor(
                            appCtx,
                            R.color.color_222222
                        )
                    )
                } else {
                    binding.week.setTextColor(
                        ContextCompat.getColor(
                            appCtx,
                            R.color.color_66222222
                        )
                    )
                }
            }

            override fun registerListener(
                holder: ItemViewHolder,
                binding: CalendarItemHolidayWeekBinding
            ) {
            }

        }
        // Seven spans give one column per weekday. Scrolling is disabled in both directions so the
        // grid cannot scroll inside the outer list.
        rcvWeekInfo.layoutManager = object : GridLayoutManager(appCtx, 7) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }

            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        rcvWeekInfo.adapter = weekAdapter
        weekAdapter.setItems(mWeeks)

        // 显示日期
        val rcvDateInfo = binding.rcvDateInfo
        // Uses the same seven-column grid as the header, so each padded date lands under its
        // weekday label.
        rcvDateInfo.layoutManager = object : GridLayoutManager(appCtx, 7) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }

            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        val dateTimes = ArrayList<HolidayDateTime>()
        val calendarList = holidayBean.holidayCalendarList
        // The two sorts below run in order: first by the parsed yyyy-M-d date, then by status
        // descending. Because Collections.sort is stable, the second sort keeps date order within
        // each status, so status 2 entries come first and status 1 entries follow, each group in
        // date order. Both sorts reorder the holiday's own list in place.
        val calendarListSize = calendarList.size

        // 先按照日期升序排列
        Collections.sort(calendarList) { o1, o2 ->
            val o1DateTime =
                DateTime.parse(o1.date, DateTimeFormat.forPattern("yyyy-M-d"))
            val o2DateTime =
                DateTime.parse(o2.date, DateTimeFormat.forPattern("yyyy-M-d"))
            o1DateTime.compareTo(o2DateTime)
        }

        // 再按照状态降序排列
        Collections.sort(calendarList) { o1, o2 ->
            o2.status - o1.status
        }

        // With statuses 1 and 2 only, the rest days form the tail of the sorted list. The first
        // rest entry seen is therefore the earliest rest day, and index size-1 is the latest one.
        var restCount = 0
        var workCount = 0

        var haveFindFirstRest = false
        for ((i, t) in calendarList.withIndex()) {
            val dateTime =
                DateTime.parse(t.date, DateTimeFormat.forPattern("yyyy-M-d"))
            // Only status 1 counts as a rest day. Every other status is counted as a make-up work
            // day and gets both flags false.
            if (t.status == 1) {
                // 显示休
                restCount++

                if (!haveFindFirstRest) {
                    // 第一个开始放假的日子
                    dateTimes.add(
                        HolidayDateTime(
                            t.status,
                            true,
                            calendarListSize == 1,
                            dateTime
                        )
                    )
                    haveFindFirstRest = true

                } else {
                    // 最后一个放假的日子
                    if (i == calendarListSize - 1) {
                        // The last element of the list gets the flags false, true. A single-entry
                        // list never reaches here, because its only rest entry takes the first
                        // branch with both flags true.
                        dateTimes.add(
                            HolidayDateTime(
                                t.status,
                                false,
                                true,
                                dateTime
                            )
                        )
                    } else {
                        dateTimes.add(
                            HolidayDateTime(
                                t.status,
                                false,
                                false,
                                dateTime
                            )
                        )
                    }
                }

            } else {
                // 显示班
                workCount++

                dateTimes.add(
                    HolidayDateTime(
                        t.status,
                        false,
                        false,
                        dateTime
                    )
                )
            }
        }
        // " 放假3天，补班1天"
        val holidayDays = StringBuilder()
        // Example: 3 rest entries and 1 work entry give " 放假3天，补班1天". With no rest entries, the
        // text starts at "，补班".
        if (restCount > 0) {
            holidayDays.append(" 放假").append(restCount).append("天")
        }
        if (workCount > 0) {
            holidayDays.append("，补班").append(workCount).append("天")
        }

        tvTitleHoliday.text = "${holidayBean.name}放假"
        tvDaysHoliday.text = holidayDays.toString()

        // 需要先按照日期升序排列
        Collections.sort(dateTimes)
        // Collections.max and min throw NoSuchElementException on an empty list, so this bind
        // needs at least one calendar entry. Both calls use HolidayDateTime's own ordering.
        val maxDateTime = Collections.max(dateTimes)
        val minDateTime = Collections.min(dateTimes)

        val holidayDates = getHolidayDates(minDateTime, maxDateTime, dateTimes)

        val dateAdapter = object :
            RecyclerAdapter<HolidayDateTime, CalendarItemHolidayDateBinding>(context) {

            override fun getViewBinding(parent: ViewGroup): CalendarItemHolidayDateBinding {
                return CalendarItemHolidayDateBinding.inflate(inflater, parent, false)
            }

            // Each cell shows the day number and lunar label, then gets its badge and background
            // by status. Status 1 gives 休 with the rest circle. Status 2 gives 班 with the work
            // circle. Any other status, including the status-0 padding days, gives a plain square
            // with no badge.
            override fun convert(
                holder: ItemViewHolder,
                binding: CalendarItemHolidayDateBinding,
                dateTime: HolidayDateTime,
                payloads: MutableList<Any>
            ) {
                val tvHolidayDate = binding.tvHolidayDate
                val ivHolidayBanXiu = binding.ivHolidayBanXiu
                val dateContent =
                    binding.dateContent
                val tvHolidayLunarDate = binding.tvHolidayLunarDate

                tvHolidayDate.text = dateTime.dateTime.toString("d")
                LunarUtil.getLunarDateInMonth(dateTime.dateTime, tvHolidayLunarDate)
                // Reset first because cells are recycled; only the status 1 and 2 branches below
                // show the badge again.
                ivHolidayBanXiu.visibility = View.GONE
                tvHolidayDate.setTextColor(
                    ContextCompat.getColor(
                        appCtx,
                        R.color.color_222222
                    )
                )
                // Dimming here uses view alpha instead of the dimmed colour resources used for the
                // row's texts.
                if (position >= mRecentFestivalPosition) {
                    ivHolidayBanXiu.alpha = 1f
                    tvHolidayDate.alpha = 1f
                    dateContent.alpha = 1f
                } else {
                    ivHolidayBanXiu.alpha = 0.8f
                    tvHolidayDate.alpha = 0.7f
                    dateContent.alpha = 0.8f
                }
                if (dateTime.status == 1) {
                    // 休
                    ivHolidayBanXiu.visibility = View.VISIBLE
                    ivHolidayBanXiu.setTextColor(
                        ContextCompat.getColor(
                            appCtx,
                            R.color.color_D16C00
                        )
                    )
                    ivHolidayBanXiu.text = "休"
                    dateContent.setBackgroundResource(R.drawable.shape_circle_bg_rest)
                } else if (dateTime.status == 2) {
                    // 班
                    ivHolidayBanXiu.visibility = View.VISIBLE
                    dateContent.setBackgroundResource(R.drawable.shape_circle_bg_work)
                    ivHolidayBanXiu.text = "班"
                    ivHolidayBanXiu.setTextColor(
                        ContextCompat.getColor(
                            appCtx,
                            R.color.color_3B79E4
                        )
                    )
                } else {
                    dateContent.setBackgroundResource(R.drawable.shape_square_bg_fff)
                }
            }

            override fun registerListener(
                holder: ItemViewHolder,
                binding: CalendarItemHolidayDateBinding
            ) {

            }

        }

        rcvDateInfo.adapter = dateAdapter
        // Feeds the padded day list, whose length is a multiple of seven, so every grid row is
        // full.
        dateAdapter.setItems(holidayDates)
    }

    /**
     * Returns every day from the first-column weekday on or before the earliest entry through the
     * last-column weekday on or after the latest entry, so the grid fills whole rows. Days found
     * in dateTimes reuse those entries, matched by yyyyMMdd key. Every other day becomes status 0
     * with both flags false.
     */
    private fun getHolidayDates(
        minDateTime: HolidayDateTime,
        maxDateTime: HolidayDateTime,
        dateTimes: List<HolidayDateTime>
    ): MutableList<HolidayDateTime> {
        val holidayDates = ArrayList<HolidayDateTime>()
        // Keyed by calendar day, so an entry's time of day does not affect the lookup. Two entries
        // on the same day leave only the later one.
        val hashMap = HashMap<String, HolidayDateTime>()
        dateTimes.forEach {
            val key = it.dateTime.toString("yyyyMMdd")
            hashMap[key] = it
        }

        val minDayOfWeek = minDateTime.dateTime.dayOfWeek
        val maxDayOfWeek = maxDateTime.dateTime.dayOfWeek

        val flagMonday: Int
        val flagSunday: Int
        // Joda dayOfWeek runs from Monday=1 to Sunday=7. flagMonday holds the first column's
        // weekday and flagSunday the last: Sunday and Saturday when startDay is 1, Monday and
        // Sunday otherwise.
        if (AppConst.startDay == 1) {
            flagSunday = 6
            flagMonday = 7
        } else {
            flagSunday = 7
            flagMonday = 1
        }
        val realMinDateTime: DateTime
        // If the earliest entry already falls on the first-column day, a whole extra week is added
        // before it. Otherwise the loop steps back day by day to the nearest earlier first-column
        // day. Example with a Monday start: a Wednesday minimum moves back two days to Monday,
        // while a Monday minimum moves back seven.
        if (minDayOfWeek == flagMonday) {
            realMinDateTime = minDateTime.dateTime.minusDays(7)
        } else {
            var prevDateTime = minDateTime.dateTime.minusDays(1)
            while (prevDateTime.dayOfWeek != flagMonday) {
                prevDateTime = prevDateTime.minusDays(1)
            }
            realMinDateTime = prevDateTime
        }
        val realMaxDateTime: DateTime
        // Mirrors the start. A maximum on the last-column day gains a whole extra week; otherwise
        // the loop steps forward to the next last-column day. For example, with a Monday start a
        // Friday maximum moves to Sunday.
        if (maxDayOfWeek == flagSunday) {
            realMaxDateTime = maxDateTime.dateTime.plusDays(7)
        } else {
            var nextDateTime = maxDateTime.dateTime.plusDays(1)
            while (nextDateTime.dayOfWeek != flagSunday) {
                nextDateTime = nextDateTime.plusDays(1)
            }
            realMaxDateTime = nextDateTime
        }

        // All bounds are cut to the start of the day, so the inclusive comparisons work on whole
        // dates. begin only increases, so the loop stops after the day equal to
        // maxDateTimeAtStartOfDay.
        var begin = DateTime(realMinDateTime.millis).withTimeAtStartOfDay()
        val minDateTimeAtStartOfDay = realMinDateTime.withTimeAtStartOfDay()
        val maxDateTimeAtStartOfDay = realMaxDateTime.withTimeAtStartOfDay()
        while ((begin.isAfter(minDateTimeAtStartOfDay) || begin.isEqual(minDateTimeAtStartOfDay))
            && (begin.isBefore(maxDateTimeAtStartOfDay) || begin.isEqual(maxDateTimeAtStartOfDay))
        ) {
            val time = begin.toString("yyyyMMdd")
            if (hashMap.containsKey(time)) {
                holidayDates.add(hashMap[time]!!)
            } else {
                // A padding day outside the holiday's entries, drawn as a plain cell by the date
                // adapter.
                holidayDates.add(HolidayDateTime(0, false, false, begin))
            }
            begin = begin.plusDays(1)
        }
        // 需要先按照日期升序排列
        Collections.sort(holidayDates)
        return holidayDates
    }

    /**
     * Rows register no click handlers, and the nested adapters' registerListener overrides are
     * empty as well.
     */
    override fun registerListener(
        holder: ItemViewHolder,
        binding: CalendarItemHolidayBinding
    ) {
    }


}
