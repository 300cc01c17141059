/*
 * Shows a list of holidays and lets the user share a holiday image or jump back to a tapped date.
 * getHolidayData observes the view model's result. It falls back to a JSON copy cached under
 * "type_calendar_festival" when the result is empty or failed, and then hands the data to
 * initHoliday. addItemDecoration sorts the holidays in place, writes each holiday's desc, finds
 * mRecentHolidayPosition and fills mYearHolidaysMap; initHoliday then loads the adapter and
 * scrolls using those values. menuClick reads the image URL for a year from baseHoliday and
 * mYearHolidaysMap, and shareHoliday downloads it and opens FestivalSolarTermActivity.
 */
package cn.i5.bb.birthday.ui.calendar

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.calendar.CalendarUtil
import cn.i5.bb.birthday.databinding.ActivityHolidayListBinding
import cn.i5.bb.birthday.http.Api
import cn.i5.bb.birthday.http.ApiResult
import cn.i5.bb.birthday.http.RetrofitManager
import cn.i5.bb.birthday.http.requestDownloadFile
import cn.i5.bb.birthday.json.GsonUtils
import cn.i5.bb.birthday.ui.calendar.adapter.HolidayListAdapter
import cn.i5.bb.birthday.ui.calendar.bean.BaseHoliday
import cn.i5.bb.birthday.ui.calendar.bean.FestivalDetailsBean
import cn.i5.bb.birthday.ui.calendar.bean.Holiday
import cn.i5.bb.birthday.ui.main.calendar.FestivalSolarTermActivity
import cn.i5.bb.birthday.utils.ACache
import cn.i5.bb.birthday.utils.DateUtil
import cn.i5.bb.birthday.utils.FileUtils
import cn.i5.bb.birthday.utils.ImageUtils
import cn.i5.bb.birthday.utils.ListUtils
import cn.i5.bb.birthday.utils.LogUtils
import cn.i5.bb.birthday.utils.PostHttpUtils
import cn.i5.bb.birthday.utils.dpToPx
import cn.i5.bb.birthday.utils.toastOnUi
import cn.i5.bb.birthday.view.BaseLocationPopup
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import splitties.init.appCtx
import java.io.File
import java.util.Collections
import java.util.HashMap
import java.util.Locale

class HolidayListActivity : BaseActivity<ActivityHolidayListBinding>() {

    /**
     * The binding is inflated only on first access; the binding getter always returns this same
     * instance.
     */
    private val viewBinding by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityHolidayListBinding.inflate(layoutInflater)
    }

    override val binding: ActivityHolidayListBinding
        get() = viewBinding

    /**
     * Created in onActivityCreated before getHolidayData runs, which matters because initHoliday
     * dereferences it with !!.
     */
    private var mHolidayListAdapter: HolidayListAdapter? = null

    /**
     * 当前年距离今天最近的假期日期的位置
     */
    private var mRecentHolidayPosition = 0

    /**
     * Maps each festival year to its holidays. Only non-share addItemDecoration calls fill it, and
     * nothing here clears it, so every such call appends. menuClick uses its key count to decide
     * whether next year's image is offered.
     */
    private var mYearHolidaysMap: HashMap<Int, MutableList<Holiday>>? = null
    private var mLinearLayoutManager: LinearLayoutManager? = null
    /**
     * Holds the last data passed to initHoliday; its holidayImages are looked up by year string
     * when sharing.
     */
    var baseHoliday: BaseHoliday? = null

    private val mViewmodel by viewModels<FestivalViewModel>()
    /**
     * The layout manager and adapter are created before getHolidayData, because the observer may
     * call initHoliday, which uses both. The retry listener simply runs getHolidayData again.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        setTitle("放假安排")
        fitStatusBar()
        binding.calendarHolidayLoading.setEmptyImage(R.drawable.empty_draft)
            .setEmptyText("未查询到节假日")
        binding.calendarHolidayLoading.setErrorImage(R.drawable.icon_no_wifi)
            .setErrorText(getString(R.string.loading_no_net))
            .setRetryListener {
                getHolidayData()
            }
        setMenuImg(R.drawable.icon_share)
        mLinearLayoutManager = LinearLayoutManager(this)
        binding.calendarHolidayRcv.layoutManager = mLinearLayoutManager
        mHolidayListAdapter = HolidayListAdapter(this)
        binding.calendarHolidayRcv.adapter = mHolidayListAdapter
        // Parses the tapped holiday's date with pattern "yyyy-M-d", so "2024-10-1" is accepted. It
        // posts the resulting millis on the "timeChanged" event bus, then finishes this screen.
        mHolidayListAdapter?.setOnItemClickListener { _, holiday ->
            val clickDate = holiday.date
            LogUtils.d("clickDate", clickDate)
            val time = DateUtil.string3Millis(holiday.date, "yyyy-M-d")
            LiveEventBus.get<Long>("timeChanged").post(time)
            finish()
        }
        getHolidayData()
    }

    override fun menuClick() {
        PostHttpUtils.reportLog(
            45,
            "放假安排",
            1
        )
        val now = DateTime.now()
        val yyyy = now.year
        val yyyy1 = now.plusYears(1).year
        // The popup is offered only when holidays from more than one year were grouped. tv_one
        // picks the current year's image (key "2025" in 2025) and tv_two picks next year's (key
        // "2026").
        if ((mYearHolidaysMap?.size ?: 0) > 1) {
            val strArray = arrayOf(
                DateTime.now().toString("yyyy年放假安排"),
                DateTime.now().plusYears(1).toString("yyyy年放假安排")
            )
            val baseLocationPopup = BaseLocationPopup(this, strArray)
            baseLocationPopup.showPopupWindow(findViewById(R.id.iv_menu)) {
                when (it.id) {
                    R.id.tv_one -> {
                        shareHoliday(baseHoliday?.holidayImages?.getString(yyyy.toString()))
                    }
                    R.id.tv_two -> {
                        shareHoliday(baseHoliday?.holidayImages?.getString(yyyy1.toString()))
                    }
                }
            }
        } else {
            // With at most one grouped year, only the current year's image is used; if no image
            // URL comes back, shareHoliday does nothing.
            shareHoliday(baseHoliday?.holidayImages?.getString(yyyy.toString()))
        }
    }

    /**
     * A null path returns at once without showing the dialog. Otherwise the file is downloaded on
     * the IO dispatcher into "share" under a millisecond-stamped name, so repeated shares get
     * distinct files; the progress callback is ignored.
     */
    private fun shareHoliday(path: String?) {
        if (path != null) {
            showDialog()
            CoroutineScope(Dispatchers.IO).async {
                val api by lazy { RetrofitManager.createApi(Api::class.java) }
                val result = requestDownloadFile("share",
                    "share-${System.currentTimeMillis()}.png",
                    { api.downloadFile(path)},
                    { _ -> })
                // Results are handled on the main thread. The dialog closes for both outcomes, and
                // only a success opens the share screen, with the downloaded file's absolute path
                // as bgImg.
                withContext(Dispatchers.Main) {
                    closeDialog()
                    when(result) {
                        is ApiResult.Success -> {
                            val detailsBean = FestivalDetailsBean()
                            detailsBean.data = FestivalDetailsBean.DetailBean()
                            detailsBean.data.bgImg = result.data.absolutePath
                            FestivalSolarTermActivity.startAct(this@HolidayListActivity,detailsBean,-1, 0, false,"")
                        }
                        is ApiResult.Error -> toastOnUi(result.message)
                    }
                }
            }
        }
    }

    /**
     * 由节假日列表生成分享图
     *
     * @param year     年份
     * @param holidays 节假日列表
     */
    private fun createHolidayListImageShare(
        year: Int,
        holidays: MutableList<Holiday>,
    ) {
        // Renders the holidays into the hidden shareContent view and captures it as a bitmap after
        // layout. The bitmap is saved to cacheDir, and the saved file opens in
        // FestivalSolarTermActivity.
        showDialog()
        val contentHeaderTv = findViewById<TextView>(R.id.year_holiday_header)
        val contentRv = findViewById<RecyclerView>(R.id.year_holiday_content)
        val yearTxt = String.format(Locale.CHINESE, "%d年放假安排", year)
        contentHeaderTv.text = yearTxt
        contentRv.overScrollMode = View.OVER_SCROLL_NEVER
        contentRv.layoutManager = LinearLayoutManager(this)
        val holidayListAdapter = HolidayListAdapter(this)
        contentRv.adapter = holidayListAdapter
        val itemDecorationCount = contentRv.itemDecorationCount
        var i = 1
        while (i <= itemDecorationCount) {
            contentRv.removeItemDecorationAt(i - 1)
            i++
        }
        // isShare is true, so mYearHolidaysMap is left alone. mRecentHolidayPosition is still
        // recomputed from these holidays, and holidays is sorted in place before the adapter
        // receives it.
        addItemDecoration(contentRv, holidays, true)
        //当前年份才设置
        if (year == DateTime.now().year && mRecentHolidayPosition > 0) {
            holidayListAdapter.setRecentFestivalPosition(mRecentHolidayPosition)
        }
        holidayListAdapter.setItems(holidays)
        binding.shareContent.visibility = View.VISIBLE
        // If the activity is already destroyed, no layout listener is registered, so no capture or
        // save happens.
        if (isDestroyed) {
            return
        }
        binding.shareContent.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                // The listener removes itself first so the capture runs once. It runs after layout
                // so the views have sizes, and shareContent is hidden again right after capture.
                override fun onGlobalLayout() {
                    binding.shareContent.viewTreeObserver
                        .removeOnGlobalLayoutListener(this)
                    val destBitmap = ImageUtils.getScrollViewBitmap(
                        binding.shareContent,
                        R.color.common_bg_color
                    )
                    binding.holidayContent.invalidate()
                    binding.shareContent.visibility = View.GONE
                    CoroutineScope(Dispatchers.IO).async {
                        val file = File(
                            cacheDir,
                            "${System.currentTimeMillis()}.png"
                        )
                        // The bitmap is recycled right after saving; nothing later reads it.
                        val saveFile = FileUtils.saveFile(destBitmap, file)
                        //保存后手动回收bitmap
                        destBitmap.recycle()
                        withContext(Dispatchers.Main) {
                            if (saveFile) {
                                LogUtils.e("FestivalSolarTermActivity","跳转")
                                val detailsBean = FestivalDetailsBean()
                                detailsBean.data = FestivalDetailsBean.DetailBean()
                                detailsBean.data.bgImg = file.absolutePath
                                FestivalSolarTermActivity.startAct(this@HolidayListActivity,detailsBean,-1, 0, false,"")
                            } else {
                                LogUtils.e("放假安排","保存图片失败")
                            }
                            closeDialog()
                        }
                    }
                }
            })
    }

    /**
     * 添加分组Item 装饰
     *
     * @param recyclerView    RecyclerView
     * @param holidays        数据源
     * @param isShare         是否用于生成分享图（为true时不记录按年份分组的假期）
     */
    private fun addItemDecoration(
        recyclerView: RecyclerView,
        holidays: List<Holiday>,
        isShare: Boolean
    ): HolidayItemDecoration {
        // Sorts the caller's list in place by festival time, ascending. This lets adapter
        // positions, dateList and the callbacks below all refer to the same order.
        Collections.sort(holidays) { o1, o2 -> o1.festival.compareTo(o2.festival) }
        if (mYearHolidaysMap == null) {
            mYearHolidaysMap = HashMap(2)
        }
        // The value -1 means no recent holiday is found yet; it stays -1 when no holiday has an
        // end date of today or later.
        mRecentHolidayPosition = -1
        val now = DateTime.now().withTimeAtStartOfDay()
        for (i in holidays.indices) {
            val holiday = holidays[i]
            val festival = DateTime(holiday.festival).withTimeAtStartOfDay()
            // desc starts as the distance text from today to the festival day; the holiday check
            // below may replace it with "放假中".
            holiday.desc = CalendarUtil.getDistanceStr(now, festival)
            val year = festival.year
            val holidayCalendarList = holiday.holidayCalendarList
            // The dates are sorted newest first, so the first entry with status 1 is the latest
            // day off and acts as the holiday's end. For days off from 10-1 to 10-7, it is 10-7.
            holidayCalendarList.sortWith { o1, o2 ->
                val time1 = DateTime.parse(
                    o1.date,
                    DateTimeFormat.forPattern("yyyy-M-d")
                ).millis
                val time2 = DateTime.parse(
                    o2.date,
                    DateTimeFormat.forPattern("yyyy-M-d")
                ).millis
                time2.compareTo(time1)
            }
            val length = holidayCalendarList.size
            // The scan runs only until the first holiday ending today or later is found. Later
            // holidays keep their distance text even if they qualify.
            if (mRecentHolidayPosition == -1) {
                for (j in 0 until length) {
                    val calendarItem = holidayCalendarList[j]
                    if (calendarItem.status != 1) {
                        continue
                    }
                    val endDate = DateTime.parse(
                        calendarItem.date,
                        DateTimeFormat.forPattern("yyyy-M-d")
                    )
                        .withTimeAtStartOfDay()
                    //今天在节日假期内
                    if (festival.isEqual(now) || endDate.isEqual(now) || festival.isBefore(now) && endDate.isAfter(
                            now
                        )
                    ) {
                        holiday.desc = "放假中"
                    }
                    //今天不晚于该日期
                    if (endDate.isEqual(now) || endDate.isAfter(now)) {
                        mRecentHolidayPosition = i
                        break
                    }
                }
            }
            // Non-share calls add the holiday to its festival year's list, creating the list on
            // first use of that year.
            if (!isShare && mYearHolidaysMap!!.containsKey(year)) {
                mYearHolidaysMap!![year]!!.add(holiday)
            } else if (!isShare) {
                val tmpHolidays = ArrayList<Holiday>()
                tmpHolidays.add(holiday)
                mYearHolidaysMap!![year] = tmpHolidays
            }
        }
        val dateList: MutableList<Long> = ArrayList()
        // This is the index just before the first holiday on or after today's start, -2 when that
        // is index 0, and -1 when none is. Festivals Jan 1, May 1 and Oct 1 with today Jun 1 give
        // 1.
        var firstTodayPosition = -1
        for (index in holidays.indices) {
            val holiday = holidays[index]
            dateList.add(holiday.festival)
            if (holiday.festival >= now.millis && firstTodayPosition == -1) {
                firstTodayPosition = if (index == 0) {
                    //是首个节日假期
                    -2
                } else {
                    index - 1
                }
            }
        }
        val itemDecoration =
            HolidayItemDecoration(
                this,
                dateList,
                true,
                firstTodayPosition,
                object : HolidayItemDecoration.DecorationCallback() {
                    // Items are grouped by festival year, so a new group header starts where the
                    // year changes; negative positions get -1.
                    override fun getGroupId(position: Int): Long {
                        if (position >= 0) {
                            val holiday = holidays[position]
                            return DateTime(holiday.festival).year.toLong()
                        }
                        return -1
                    }

                    // Each header shows the festival date as "yyyy年M月d日" followed by the weekday
                    // name in the default locale; negative positions get an empty string.
                    override fun getGroupName(position: Int): String {
                        return if (position >= 0) {
                            val holiday = holidays[position]
                            DateTime(holiday.festival).toString("yyyy年M月d日 EEEE")
                        } else {
                            ""
                        }
                    }

                    // This returns the desc computed above, either the distance text or "放假中".
                    override fun getItemName(position: Int): String {
                        return holidays[position].desc
                    }
                })
        recyclerView.addItemDecoration(itemDecoration)
        return itemDecoration
    }

    private fun getHolidayData() {
            // A success with a non-null, non-empty holiday list is shown directly. Otherwise the
            // cached JSON is tried. With no cache, a success shows the empty view and an error
            // shows the retry error view.
            mViewmodel.getHolidays().observe(this) {
                when (it) {
                    is ApiResult.Success -> {
                        if (it.data != null && !ListUtils.isEmpty(it.data.holiday)) {
                            initHoliday(it.data)
                        }else {
                            val as_type_calendar_festival =
                                ACache.get(appCtx).getAsString("type_calendar_festival")
                            if (!TextUtils.isEmpty(as_type_calendar_festival)) {
                                // The !! makes a non-empty cache that GsonUtils turns into null
                                // throw here instead of showing the empty view.
                                val calendarData =
                                    GsonUtils.fromJson(as_type_calendar_festival,BaseHoliday::class.java)!!
                                initHoliday(calendarData)
                            } else {
                                binding.calendarHolidayLoading.showEmpty()
                            }
                        }
                    }

                    is ApiResult.Error -> {
                            val as_type_calendar_festival =
                            ACache.get(appCtx).getAsString("type_calendar_festival")
                        if (!TextUtils.isEmpty(as_type_calendar_festival)) {
                            val calendarData =
                                GsonUtils.fromJson(as_type_calendar_festival,BaseHoliday::class.java)!!
                            initHoliday(calendarData)
                        } else {
                        binding.calendarHolidayLoading.showError()
                        }
                    }
                }
                }
        }

    /**
     * The decoration is added before the items so that holidays is already sorted and
     * mRecentHolidayPosition is set when the adapter receives them.
     */
    private fun initHoliday(data: BaseHoliday) {
        val holidays = data.holiday
        baseHoliday = data
        binding.calendarHolidayLoading.showContent()
        if (mYearHolidaysMap == null) {
            mYearHolidaysMap = HashMap(2)
        }
        val holidayItemDecoration = addItemDecoration(binding.calendarHolidayRcv, holidays, false)
        // Position 0 is neither highlighted nor scrolled to, since the list already starts there.
        if (mRecentHolidayPosition > 0) {
            mHolidayListAdapter!!.setRecentFestivalPosition(mRecentHolidayPosition)
        }
        mHolidayListAdapter?.addItems(holidays)
        if (mRecentHolidayPosition > 0) {
            // Scrolls the recent holiday near the top, offset by the decoration's topGap less
            // 30dp.
            mLinearLayoutManager!!.scrollToPositionWithOffset(
                mRecentHolidayPosition,
                holidayItemDecoration.topGap - 30.dpToPx()
            )
        }
    }
}
