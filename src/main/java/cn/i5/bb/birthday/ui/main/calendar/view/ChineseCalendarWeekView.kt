/*
 * Draws one week row of a birthday calendar: a filled circle behind the selected day, the solar
 * day number, lunar or festival text below it, and a work or rest badge chosen by the day's scheme
 * string. The constructor builds paints and pixel sizes and loads both badge bitmaps.
 * onPreviewHook then sizes the selection circle from the cell size, before the draw callbacks run
 * for each day. onDrawText handles text and badges, and hands two-festival days to drawMulti.
 * Selecting today also posts that cell's x offset on the "upConfig" event bus channel.
 */
package cn.i5.bb.birthday.ui.main.calendar.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.util.Log
import android.view.View
import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.calendar.Calendar
import cn.i5.bb.birthday.calendar.WeekView
import cn.i5.bb.birthday.calendar.common.Common
import cn.i5.bb.birthday.utils.LogUtils
import cn.i5.bb.birthday.utils.StringUtils
import cn.i5.bb.birthday.utils.dpToPx
import com.jeremyliao.liveeventbus.LiveEventBus

class ChineseCalendarWeekView(context: Context) : WeekView(context) {
    private val mRingPaint = Paint() //选中圆形边界画笔

    /**
     * Eight dp in pixels. It is subtracted together with mPadding to pull the badge bitmap in from
     * the cell's right edge.
     */
    private val mRadio: Int
    private var mRadius = 0
    private var mRingRadius = 0 //圆环半径

    private val mContext: Context

    private val mPadding: Int
    private val mDisablePaint = Paint()
    private val mH: Int
    /**
     * Badge drawn when the day's scheme is "2". mRestBitmap is drawn for "1". Both are filled by
     * initBitmap, and drawCalenderBitmap fails if either is still null.
     */
    var mGoToWorkBitmap: Bitmap? = null
    var mBitMapPaint = Paint()
    var mRestBitmap: Bitmap? = null

    companion object {
        /**
         * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 1dp at density
         * 2.75 gives 3.25, which becomes 3 pixels.
         */
        private fun dipToPx(context: Context, dpValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            return (dpValue * scale + 0.5f).toInt()
        }
    }

    fun initBitmap() {
        mBitMapPaint.isAntiAlias = true
        // The casts assume both drawables are plain bitmaps; any other drawable type throws
        // ClassCastException here.
        val drawable1: BitmapDrawable = resources.getDrawable(R.drawable.perpetual_calendar_go_to_work) as BitmapDrawable
        mGoToWorkBitmap = drawable1.bitmap

        val drawable2: BitmapDrawable = resources.getDrawable(R.drawable.perpetual_calendar_rest) as BitmapDrawable
        mRestBitmap = drawable2.bitmap
    }

    init {
        // Software layers are set for each paint in use.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint)
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint)
        mRingPaint.isAntiAlias = true
        mRingPaint.color = mSchemePaint.color
        mRingPaint.style = Paint.Style.STROKE
        mRingPaint.strokeWidth = dipToPx(context, 1f).toFloat()

        mSchemePaint.strokeWidth = dipToPx(context, 1f).toFloat()
        // Replaces the scheme paint colour assigned to the ring a few lines above, so the ring
        // ends up with the resource colour.
        mRingPaint.color = resources.getColor(R.color.color_6600c9a2)
        setLayerType(View.LAYER_TYPE_SOFTWARE, mRingPaint)


        mDisablePaint.color = -0x606061
        mDisablePaint.isAntiAlias = true
        mDisablePaint.strokeWidth = dipToPx(context, 2f).toFloat()
        mDisablePaint.isFakeBoldText = true

        mRadio = dipToPx(getContext(), 8f)
        mPadding = dipToPx(getContext(), 5f)
        mH = dipToPx(context, 18f)
        // Must run in the constructor so both badge bitmaps exist before the first onDrawText.
        initBitmap()

        mContext = context
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectTextPaint)
    }


    override fun onPreviewHook() {
        // Integer math takes two fifths of the smaller cell side and adds 3dp. For a 100 by 120
        // cell this gives 100 / 5 * 2 = 40, plus 3dp in pixels. mRingRadius uses the same base
        // plus a raw 3 pixels.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2 + dpToPx(3)
        mRingRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2 + 3

        mSelectTextPaint.textSize = dipToPx(context, 15f).toFloat()

    }

    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean): Boolean {
        // x 每天的坐标
        var cx = x + mItemWidth / 2
        var cy = mItemHeight / 2
        mSelectedPaint.style = Paint.Style.FILL
        if (calendar.isCurrentDay) {
            // 选中的是今天

            LogUtils.d("onDrawSelected", "onDrawSelected 22222 选中今天 x:$x,y:")
            // Sends this cell's left x, with a 0 second value, to any "upConfig" subscriber each
            // time today is drawn as selected.
            LiveEventBus.get<IntArray>("upConfig").post(intArrayOf(x, 0))
            // Both branches use the same circle, and only the paint differs between today and
            // other days.
            canvas.drawCircle(cx.toFloat(), cy.toFloat(), mRadius.toFloat(), mSelectedCurDayPaint)
        } else {
            canvas.drawCircle(cx.toFloat(), cy.toFloat(), mRadius.toFloat(), mSelectedPaint)
        }


        return true
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, linex: Int) {
        val lineView = mItemWidth / 2
        val liney = mItemHeight / 2
        // Only logs the scheme and draws nothing. Work and rest badges are drawn from onDrawText
        // instead.
        Log.d("onDrawSelected", "onDrawScheme: ${calendar.scheme}")
    }

    private fun drawCalenderBitmap(canvas: Canvas,linex: Int, liney: Int, bitmap: Bitmap?) {
        // The liney argument is not read. For example, a 100px-wide cell with a 20px bitmap at
        // density 1 puts the left edge at 100 - 20 - 5 - 8 + 4 = 71px from the cell start. The top
        // edge sits at a tenth of the cell height plus 2dp.
        canvas.drawBitmap(bitmap!!, linex + mItemWidth - bitmap.width - mPadding - mRadio + dpToPx(4).toFloat(), mItemHeight / 10 + dpToPx(2).toFloat(), mBitMapPaint)
    }

    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, isSchem: Boolean, isSelected: Boolean) {
        val baselineY = mTextBaseLine

        val cx = x + mItemWidth / 2
        val cy = mItemHeight / 2
        var lunar: String = calendar.lunar
        // 农历最多显示 5 个字
        if (lunar.length > 5) {
            // Keeps the lunar line to five characters so it fits under the day number.
            lunar = lunar.substring(0, 5)
        }

        //阳历数字的位置坐标
        val textBaseY: Float
        if (isSelected) {
            // The day number sits a sixth of the cell height above the shared text baseline. The
            // lunar line is placed below it.
            textBaseY = (baselineY + -mItemHeight / 6).toFloat()
            val dayText = Integer.toString(calendar.getDay())
            canvas.drawText(dayText, cx.toFloat(), textBaseY, if (calendar.isCurrentDay) mCurDaySelectedTextPaint else mCurMonthTextPaint)
            if (calendar.showMutilFestival()) {
                drawMulti(canvas, calendar, 0, cx, true)
            } else if (!StringUtils.isEmpty(calendar.allFestival()) && !Common.filterFestival.contains(lunar)) {
                // y here is the view's own y property, because this method has no local y. A day
                // with festivals whose text is not in Common.filterFestival gets the "special"
                // paint.
                canvas.drawText(lunar, cx.toFloat(), this@ChineseCalendarWeekView.mTextBaseLine + y + (mItemHeight / 10).toFloat(), if (calendar.isCurrentDay) mCurDaySelectedLunarSpecialTextPaint else if (calendar.isCurrentMonth) mCurMonthLunarSpecialTextPaint else mOtherMonthSpecialTextPaint)
            } else {
                canvas.drawText(lunar, cx.toFloat(), this@ChineseCalendarWeekView.mTextBaseLine + y + (mItemHeight / 10).toFloat(), if (calendar.isCurrentDay) mCurDaySelectedLunarSpecialTextPaint else if (calendar.isCurrentMonth) mCurMonthLunarTextPaint else mOtherMonthLunarTextPaint)
            }

        } else {
            var dayText = Integer.toString(calendar.getDay())
            //阳历
            canvas.drawText(dayText, cx.toFloat(), (baselineY + -mItemHeight / 6).toFloat(), if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mCurMonthTextPaint else mOtherMonthTextPaint)
            //绘制阴历文字
            if (calendar.showMutilFestival()) {
                drawMulti(canvas, calendar, 0, cx, false)
            } else if (!StringUtils.isEmpty(calendar.allFestival()) && !Common.filterFestival.contains(lunar)) {
                canvas.drawText(lunar, cx.toFloat(), this@ChineseCalendarWeekView.mTextBaseLine + y + (mItemHeight / 10).toFloat(), if (calendar.isCurrentMonth) mCurMonthLunarSpecialTextPaint else mOtherMonthSpecialTextPaint)

            } else {
                canvas.drawText(lunar, cx.toFloat(), this@ChineseCalendarWeekView.mTextBaseLine + y + (mItemHeight / 10).toFloat(), if (calendar.isCurrentMonth) mCurMonthLunarTextPaint else mOtherMonthLunarTextPaint)
            }
        }

        // Days without a scheme get no badge. Any scheme other than "1" or "2" also draws nothing.
        if (TextUtils.isEmpty(calendar.getScheme())) {
            return
        }
        //绘制不同的 图片
        if ("2" == calendar.getScheme()) {
            drawCalenderBitmap(canvas, x, 0, mGoToWorkBitmap)
        } else if ("1" == calendar.getScheme()) {
            drawCalenderBitmap(canvas, x, 0, mRestBitmap)
        }
    }

    /**
     * 绘制多个节日
     */
    private fun drawMulti(canvas: Canvas, calendar: Calendar, y: Int, cx: Int, isSelectFlag: Boolean) {
        // Only reached when showMutilFestival is true. allFestival must then hold at least two
        // non-empty comma-separated names, or strings1[1] throws. Trailing empty entries, as left
        // by a final comma, are dropped first.
        val strings: List<String> = calendar.allFestival().split(",".toRegex())

        //绘制一个 最多展示两个节日
        //获取数组的真实的大小
        var strings1 = strings.dropLastWhile { it.isEmpty() }.toTypedArray()
        LogUtils.d("showMutilFestival", "多个节日:${strings1[0]},  2:${strings1[1]}")
        //判断数组中谁的长度长，把谁排在序列 0 的位置
        if (strings1[1].length > strings1[0].length) {
            val temp = strings1[0]
            strings1[0] = strings1[1]
            strings1[1] = temp
        }
        if (strings1[0].length > 5) {
            strings1[0] = strings1[0].substring(0, 5)
        }

        // The two lines straddle the single-lunar-text position, 12px above it and 13px plus 2dp
        // below it. Today's selected paint applies only when drawn as selected.
        canvas.drawText(strings1[0], cx.toFloat(), this@ChineseCalendarWeekView.mTextBaseLine + y + mItemHeight / 10 - 12.toFloat(), if (isSelectFlag && calendar.isCurrentDay) mCurDaySelectedLunarMultiTextPaint else if (calendar.isCurrentMonth) mCurMonthLunarMultiTextPaint else mOtherMonthLunarMultiTextPaint)
        canvas.drawText(strings1[1], cx.toFloat(), this@ChineseCalendarWeekView.mTextBaseLine + y + mItemHeight / 10 + 13 + dpToPx(2).toFloat(), if (isSelectFlag && calendar.isCurrentDay) mCurDaySelectedLunarMultiTextPaint else if (calendar.isCurrentMonth) mCurMonthLunarMultiTextPaint else mOtherMonthLunarMultiTextPaint)
    }
}
