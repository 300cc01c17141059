/*
 * Shows almanac day pages in a ViewPager that spans a fixed range of days, opening on the day
 * passed in the intent and letting the user share the visible page as an image. Page count and
 * positions come from DateUtil and CalendarUtil. Pages are DayDetailView instances kept in
 * mCalendarViews, a sparse array this activity hands to CalendarDetailAdapter, which fills it.
 * menuClick reads the visible page from that array. It saves a snapshot as a PNG in the external
 * cache off the main thread, then either opens FestivalSolarTermActivity with the file as
 * background or shows a failure toast.
 */
package cn.i5.bb.birthday.ui.main.calendar

import android.os.Bundle
import android.util.SparseArray
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.base.BaseActivity
import cn.i5.bb.birthday.calendar.CalendarUtil
import cn.i5.bb.birthday.databinding.ActivityCalendarDetailBinding
import cn.i5.bb.birthday.ui.calendar.bean.FestivalDetailsBean
import cn.i5.bb.birthday.ui.main.calendar.view.DayDetailView
import cn.i5.bb.birthday.utils.DateUtil
import cn.i5.bb.birthday.utils.FileUtils
import cn.i5.bb.birthday.utils.externalCache
import cn.i5.bb.birthday.utils.toastOnUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import java.io.File
import splitties.init.appCtx

class CalendarDetailActivity : BaseActivity<ActivityCalendarDetailBinding>() {
    override val binding: ActivityCalendarDetailBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityCalendarDetailBinding.inflate(layoutInflater)
    }
    // 按页位置缓存的日视图
    private var mCalendarViews = SparseArray<DayDetailView>()

    /**
     * Fixed when the activity is constructed, so toDayPager keeps pointing at that day even if the
     * screen stays open past midnight.
     */
    val toDayDateTime = DateTime().withMillis(System.currentTimeMillis())
    private var currentDateTime = DateTime()

    var currentPosition = 0
    var mPageSize = 0
    var toDayPager = 0

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        setTitle("老黄历")
        fitStatusBar()
        setMenuImg(R.drawable.icon_share)

        // Falls back to the current time when the caller omits the extra.
        val toDayTime = intent.getLongExtra("calendarCurrent", System.currentTimeMillis())
        currentDateTime = DateTime().withMillis(toDayTime)

        // Total page count is the number of days between two fixed millisecond timestamps.
        mPageSize = DateUtil.differentDays(-2209017943000L, 4102358401000L)

        toDayPager = CalendarUtil.getPositionByTime(toDayDateTime)
        currentPosition = CalendarUtil.getPositionByTime(currentDateTime)

        // Passing the same SparseArray instance lets menuClick find the views the adapter creates.
        binding.vpCalendar.adapter = CalendarDetailAdapter(mPageSize, this, mCalendarViews)
        binding.vpCalendar.setCurrentItem(currentPosition)

    }

    override fun menuClick() {
        val imageBitmap = mCalendarViews[binding.vpCalendar.currentItem].getShareImg()
        showDialog()
        // The bitmap is recycled right after saving, so it must not be used again once this block
        // starts.
        execute(block = {
            val file = File(appCtx.externalCache, "${System.currentTimeMillis()}.png")
            val saveFile = FileUtils.saveFile(imageBitmap, file)
            imageBitmap.recycle()
            withContext(Dispatchers.Main) {
                closeDialog()
                if (saveFile) {
                    val festivalDetailsBean = FestivalDetailsBean()
                    festivalDetailsBean.data =
                            FestivalDetailsBean.DetailBean()
                    festivalDetailsBean.data.bgImg = file.absolutePath
                    FestivalSolarTermActivity.startAct(
                            this@CalendarDetailActivity,
                            festivalDetailsBean,
                            -1,
                            0L,
                            false,
                            ""
                    )
                } else {
                    this@CalendarDetailActivity.toastOnUi("保存图片失败")
                }

            }

        })

    }

    /**
     * Jumps straight to the day computed at creation, without the paging animation.
     */
    fun toDay() {
        binding.vpCalendar.setCurrentItem(toDayPager, false)

    }
}
