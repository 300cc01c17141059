/*
 * Draws each day cell of a month grid. A selected day gets a filled circle behind it, and a scheme
 * code can add a small corner badge. Every day shows its number, with one or two lunar or festival
 * labels beneath it. onPreviewHook sets the circle radius from the cell size and resets paint
 * styles, and onDrawSelected, onDrawScheme and onDrawText then use those sizes together with the
 * paints and badge bitmaps prepared in init. Drawing the current day as selected also posts the
 * cell's origin on the "upConfig" event channel.
 */
package cn.i5.bb.birthday.ui.main.calendar.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.util.Log
import android.view.View

import cn.i5.bb.birthday.R
import cn.i5.bb.birthday.calendar.Calendar
import cn.i5.bb.birthday.calendar.MonthView
import cn.i5.bb.birthday.calendar.common.Common
import cn.i5.bb.birthday.utils.BitmapUtils
import cn.i5.bb.birthday.utils.LogUtils
import cn.i5.bb.birthday.utils.StringUtils
import cn.i5.bb.birthday.utils.dpToPx

import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 中国风
 */
class ChineseCalendarMonthView(context: Context) : MonthView(context) {

    /**
     * Anti-aliased 1dp stroke paint configured in init; its companion radius mRingRadius is
     * recomputed in onPreviewHook.
     */
    private val mRingPaint: Paint
    private var mRingRadius: Int = 0
    /**
     * Selection circle radius: two fifths of the smaller cell side plus dpToPx(3); with a 100x80
     * cell, integer division gives 80 / 5 * 2 = 32 before the dp term.
     */
    private var mRadius: Int = 0
    /**
     * Fixed pixel sizes from init: mH is 18dp, and mRadio (8dp) and mPadding (5dp) are both
     * subtracted when placing the scheme badge.
     */
    private val mH: Int
    private val mRadio: Int
    private val mPadding: Int
    var mBitMapPaint = Paint()

    //..go to work  vacation
    var mGoToWorkBitmap: Bitmap? = null //  休假x 正常显示的大小
    /**
     * Badge for scheme "1"; mGoToWorkBitmap is the badge for scheme "2".
     */
    var mRestBitmap: Bitmap? = null
    /**
     * White-tinted copy of the work badge, drawn only when a scheme "2" day is both selected and
     * today.
     */
    var mGoToWorkWhiteBitmap: Bitmap? = null //   休假  白色字体 背景 选中状态的背景

    companion object {
        /**
         * dp转px
         *
         * @param context
         * @param dpValues dp
         * @return px
         */
        private fun dipToPx(context: Context, dpValues: Float): Int {
            // Adding 0.5 before truncating rounds positive results to the nearest pixel, e.g. 5dp
            // at density 1.5 gives 7.5 + 0.5 = 8.
            val scale = context.resources.displayMetrics.density
            return (dpValues * scale + 0.5f).toInt()
        }
    }


    /**
     * Runs once per view; initBitmap goes last so the badge bitmaps exist before any draw callback
     * needs them.
     */
    init {
        //扩张圆为
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint)
        //扩展圆环
        mRingPaint = Paint()
        mRingPaint.isAntiAlias = true
        mRingPaint.color = resources.getColor(R.color.color_6600c9a2)
        mRingPaint.style = Paint.Style.STROKE
        mRingPaint.strokeWidth = dipToPx(context, 1f).toFloat()
        mSchemePaint.strokeWidth = dipToPx(context, 1f).toFloat()
        //背景宽度
        mRadio = dipToPx(getContext(), 8f)
        //距离
        mPadding = dipToPx(getContext(), 5f)
        //横线高度
        mH = dipToPx(context, 18f)
        initBitmap()
    }

    //初始位图
    private fun initBitmap() {
        mBitMapPaint.isAntiAlias = true
        mGoToWorkBitmap = (resources.getDrawable(R.drawable.perpetual_calendar_go_to_work) as BitmapDrawable).bitmap
        mRestBitmap = (resources.getDrawable(R.drawable.perpetual_calendar_rest) as BitmapDrawable).bitmap
        // The casts above assume both drawables are BitmapDrawables, since any other drawable type
        // throws ClassCastException; the tint needs the work bitmap assigned just before it.
        mGoToWorkWhiteBitmap = BitmapUtils.changeBitmapColor(mGoToWorkBitmap!!, Color.WHITE)
    }

    override fun onPreviewHook() {
        //背景大小
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2 + dpToPx(3)
        // Same base as mRadius, but the 3 added here is raw pixels rather than dp.
        mRingRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2 + 3
        mSelectTextPaint.textSize = dipToPx(context, 15f).toFloat()

        mSchemePaint.style = Paint.Style.FILL

    }

    //画背景
    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean {
        //x y 视图起始位置
        val cx = x + mItemWidth / 2 // 中心点
        val cy = y + mItemHeight / 2
        Log.d("onDrawSelected", "onDrawSelected: $hasScheme")

        mSelectedPaint.style = Paint.Style.FILL
        if (calendar.isCurrentDay) {
            LogUtils.d("onDrawSelected", "onDrawSelected 22222 选中今天 x:$x,y:$y")

            // Posts the cell's top-left corner on every redraw of a selected current day, so
            // listeners can receive repeated identical positions.
            LiveEventBus.get<IntArray>("upConfig").post(intArrayOf(x, y))
            canvas.drawCircle(cx.toFloat(), cy.toFloat(), mRadius.toFloat(), mSelectedCurDayPaint)
        } else {
            canvas.drawCircle(cx.toFloat(), cy.toFloat(), mRadius.toFloat(), mSelectedPaint)
        }
        return true
    }

    //背景
    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
        val cx = mItemWidth / 2
        val cy = mItemHeight / 2
        val isSelect = isSelected(calendar)
        if (calendar.isCurrentDay) {
            calendar.isCurrentMonth
        }
        Log.d("onDrawSelected", "onDrawScheme: ${calendar.scheme}")
        // TextUtils.isEmpty treats null and "" alike, so a day without a scheme gets no badge.
        if (TextUtils.isEmpty(calendar.scheme)) {
            return
        }
        // mBitMapPaint is shared by all cells, so its alpha is reset on each call before drawing.
        mBitMapPaint.alpha = 255

        //非本月
        if (!calendar.isCurrentMonth) {
            mBitMapPaint.alpha = 255
        }
        //背景
        if ("2" == calendar.scheme && isSelect && calendar.isCurrentDay) {
            drawCalenderBitmap(canvas, x, y, mGoToWorkWhiteBitmap)
        } else if ("2" == calendar.scheme) {
            drawCalenderBitmap(canvas, x, y, mGoToWorkBitmap)
        } else if ("1" == calendar.scheme) {
            drawCalenderBitmap(canvas, x, y, mRestBitmap)
        }
    }

    //绘制
    private fun drawCalenderBitmap(canvas: Canvas, x: Int, y: Int, bitmap: Bitmap?) {

        // The badge's left edge is the cell's right edge minus the bitmap width, mPadding and
        // mRadio, plus dpToPx(4). For example, width 100, bitmap 20, padding 8 and radio 12 give
        // 60 before the dp term. The top is a tenth of the cell height plus 5px. A null bitmap
        // throws at the !!.
        canvas.drawBitmap(bitmap!!, x + mItemWidth - bitmap.width - mPadding - mRadio.toFloat() + dpToPx(
            4
        ), y + mItemHeight / 10 + 5.toFloat(), mBitMapPaint)
    }


    /**
     * Draws the day number and, below it, either two festival lines via drawMulti or one lunar
     * label, picking paints by selection, current day and current month.
     */
    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        //农历--日期
        val cx = x + mItemWidth / 2
        val top: Int
        val baselineY = mTextBaseLine
        val lunar = calendar.lunar //阴历
        // Caps the label at five characters so it fits the cell width.
        val lunarStr = if (lunar.length > 5) lunar.substring(0, 5) else lunar
        // The number is lifted a sixth of the cell height, while the label sits a tenth below.
        // With height 90 and y 0, the number baseline is mTextBaseLine - 15 and the label baseline
        // is mTextBaseLine + 9.
        top = y - mItemHeight / 6//数字 高度

        // The paints are shared across cells, so alpha is first restored to 255 and then set to
        // 127 (about half) for days outside the shown month.
        if (isSelected) {
            mSelectTextPaint.alpha = 255
            mSelectedLunarTextPaint.alpha = 255
            mCurMonthTextPaint.alpha = 255
            if (!calendar.isCurrentMonth) {//非本月
                mSelectTextPaint.alpha = 127
                mSelectedLunarTextPaint.alpha = 127
                mCurMonthTextPaint.alpha = 127
            }
            canvas.drawText(
                calendar.day.toString(),
                cx.toFloat(),
                baselineY + top,
                if (calendar.isCurrentDay) mCurDaySelectedTextPaint else mCurMonthTextPaint
            )//数字 1-31  方便没有加上mItemHeight / 10

            //农历 1 2 节气
            if (calendar.showMutilFestival()) {
                drawMulti(canvas, calendar, y, cx, isSelected)
            } else {
                // The plain lunar paint is used when the day has no festival or its lunar text is
                // in Common.filterFestival; otherwise the special festival paint is used.
                if (StringUtils.isEmpty(calendar.allFestival()) || Common.filterFestival.contains(lunarStr)) {
                    canvas.drawText(
                        lunarStr,
                        cx.toFloat(),
                        baselineY + y + mItemHeight / 10, //- top  因数字高度 所以 去除
                        if (calendar.isCurrentDay) mCurDaySelectedLunarSpecialTextPaint else if (calendar.isCurrentMonth) mCurMonthLunarTextPaint else mOtherMonthLunarTextPaint
                    ) //农历 只个 方便没有加上mItemHeight / 10
                } else {
                    canvas.drawText(
                        lunarStr,
                        cx.toFloat(),
                        baselineY + y + mItemHeight / 10,
                        if (calendar.isCurrentDay) mCurDaySelectedLunarSpecialTextPaint else if (calendar.isCurrentMonth) mCurMonthLunarSpecialTextPaint else mOtherMonthSpecialTextPaint
                    ) // 横线文字
                }
            }

        } else {//非选中
            // Same alpha reset and dimming as the selected branch, applied to the unselected
            // paints.
            mCurDayTextPaint.alpha = 255
            mCurDayLunarTextPaint.alpha = 255
            mCurMonthTextPaint.alpha = 255
            if (!calendar.isCurrentMonth) {//非本月
                mCurDayTextPaint.alpha = 127
                mCurDayLunarTextPaint.alpha = 127
                mCurMonthTextPaint.alpha = 127
            }
            //日期  1 2 3 4
            canvas.drawText(
                calendar.day.toString(),
                cx.toFloat(),
                baselineY + top,
                if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mCurMonthTextPaint else mOtherMonthTextPaint
            )
            //农历 1 2 节气
            if (calendar.showMutilFestival()) {
                // Passes false so unselected cells never get the selected-today multi-festival
                // paint.
                drawMulti(canvas, calendar, y, cx, false)
            } else {
                //节气特殊文字
                if (StringUtils.isEmpty(calendar.allFestival()) || Common.filterFestival.contains(lunarStr)) {
                    canvas.drawText(
                        lunarStr,
                        cx.toFloat(),
                        baselineY + y + mItemHeight / 10, //- top  因数字高度 所以 去除
                        if (calendar.isCurrentMonth) mCurMonthLunarTextPaint else mOtherMonthLunarTextPaint
                    ) //农历 只个 方便没有加上mItemHeight / 10
                } else {
                    canvas.drawText(
                        lunarStr,
                        cx.toFloat(),
                        baselineY + y + mItemHeight / 10,
                        if (calendar.isCurrentMonth) mCurMonthLunarSpecialTextPaint else mOtherMonthSpecialTextPaint
                    ) // 横线文字
                }
            }
        }
    }


    //多个节日
    private fun drawMulti(canvas: Canvas, calendar: Calendar, y: Int, cx: Int, isSelected: Boolean) {
        val all = calendar.allFestival()
        // The split drops trailing empty entries; the code reads abs[0] and abs[1], so the
        // festival string must hold at least two comma-separated names.
        val abs = all.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        LogUtils.d("showMutilFestival", "多个节日:" + abs[0] + ",  2:" + abs[1])
        // Swaps so the longer name goes on the first line, e.g. "AB,CDEF" becomes "CDEF" then
        // "AB".
        if (abs[1].length > abs[0].length) {
            val temp = abs[0]
            abs[0] = abs[1]
            abs[1] = temp
        }

        // The first name is drawn 12px above the single-label baseline, and the second 13px plus
        // dpToPx(2) below it.
        var abs0 = abs[0]
        // Only the first name is cut to five characters; the second is drawn at full length.
        if (abs0.length > 5) {
            abs0 = abs0.substring(0, 5)
            abs[0] = abs0
        }
        //第一个横线
        canvas.drawText(
            abs0,
            cx.toFloat(),
            mTextBaseLine + y.toFloat() + mItemHeight / 10 - 12,
            if (isSelected && calendar.isCurrentDay) mCurDaySelectedLunarMultiTextPaint
            else if (calendar.isCurrentMonth) mCurMonthLunarMultiTextPaint else mOtherMonthLunarMultiTextPaint
        )
        //第二个横线
        canvas.drawText(
            abs[1],
            cx.toFloat(),
            mTextBaseLine + y.toFloat() + mItemHeight / 10 + 13 + dpToPx(2),
            if (isSelected && calendar.isCurrentDay) mCurDaySelectedLunarMultiTextPaint else if (calendar.isCurrentMonth) mCurMonthLunarMultiTextPaint else mOtherMonthLunarMultiTextPaint
        )
    }


}
