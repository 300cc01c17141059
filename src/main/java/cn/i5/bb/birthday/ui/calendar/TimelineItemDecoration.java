/*
 * Lays out and paints a vertical date timeline around RecyclerView rows, using a callback that
 * gives each adapter position a group id (read as epoch milliseconds), a group label and an item
 * label. getItemOffsets reserves a left gutter and a gap above each row. It also caches the
 * adapter's item count, which onDraw later reads to find the last row, so a layout pass must run
 * before drawing. onDraw paints each visible row's labels in the gap above it, a circle styled by
 * whether the row's day is past, today or future, and a divider under the row at the demarcation
 * index. isFirstInGroup marks the row where dates cross from a past day to today or later, and
 * that row gets a taller gap.
 */
package cn.i5.bb.birthday.ui.calendar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.i5.bb.birthday.MainAppApplication;
import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.utils.ActivityExtensionsKt;
import cn.i5.bb.birthday.utils.ConvertExtensionsKt;
import cn.i5.bb.birthday.utils.DateUtil;

import org.joda.time.DateTime;

/**
 * Timeline style decoration for RecyclerView
 */
public class TimelineItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * By default every position reports group id 0 and empty labels. Ids are treated as epoch
     * milliseconds, and a negative id makes both offsets and drawing skip the row.
     */
    public static class DecorationCallback {
        long getGroupId(int position) {
            return 0;
        }

        String getGroupName(int position) {
            return "";
        }

        String getItemName(int position) {
            return "";
        }
    }

    private DecorationCallback mDecorationCallback;
    /**
     * Assumed row height in pixels. It is read only in the constructor to derive
     * mItemViewTopInterval, so calling setItemHeight later does not move the circles.
     */
    private int itemHeight = ConvertExtensionsKt.dpToPx(66);
    private int monthViewHeight = ConvertExtensionsKt.dpToPx(38);
    private Paint mPaint;
    private Paint mLeftTextPaint;
    private Context mContext;
    private int mItemViewTopInterval; // item view 距离顶部的距离
    private int mCircleRadius; // 时间轴上圆点的半径
    private int mDecorationHeight; // item之间的间距
    private int mDemarcationHeight; // 未来与过去分割线的高度
    /**
     * Rows at or before this index are styled as past, and the divider line is drawn below this
     * exact row.
     */
    private final int mDemarcationIndex; // 未来与过去分割线，在列表中的位置
    private TextPaint textPaint;
    private Paint.FontMetrics fontMetrics;
    private int topGap;
    private int bottomGap;
    private int otherGap;
    private int betweenBeforeAndAfterGap;
    private Paint paint;
    private int startAndEndOffset;
    /**
     * Set on every getItemOffsets call and read by onDraw to detect the last row; it stays 0 until
     * the first layout pass.
     */
    private int itemCount;

    public TimelineItemDecoration(Context context, int demarcationIndex, DecorationCallback decorationCallback) {
        mContext = context;
        mDecorationCallback = decorationCallback;
        mDemarcationIndex = demarcationIndex;
        // paint for timeline's circle
        mPaint = new Paint();
        mPaint.setColor(ContextCompat.getColor(context, R.color.color_BBBBBB));
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        // The 2dp stroke width only shows when mPaint is switched to STROKE for the hollow future
        // circle.
        mPaint.setStrokeWidth(ConvertExtensionsKt.dpToPx(2.0F));
        // paint for timeline's left text
        mLeftTextPaint = new Paint();
        mLeftTextPaint.setColor(ContextCompat.getColor(context, R.color.color_222222));
        mLeftTextPaint.setTextSize(ConvertExtensionsKt.spToPx(14));
        mLeftTextPaint.setAntiAlias(true);
        mLeftTextPaint.setTextAlign(Paint.Align.RIGHT); // 右对齐
        // initialize text's paint
        textPaint = new TextPaint();
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(ConvertExtensionsKt.spToPx(14));
        textPaint.setColor(ContextCompat.getColor(context, R.color.color_888888));
        // font metrics is used for centering the text vertically
        fontMetrics = new Paint.FontMetrics();
        // Metrics are captured once at 14sp, so changing textPaint's text size later would not
        // update them.
        textPaint.getFontMetrics(fontMetrics);

        textPaint.setTextAlign(Paint.Align.LEFT);

        topGap = (int) ConvertExtensionsKt.dpToPx(44.0F);
        bottomGap = (int) ConvertExtensionsKt.dpToPx(64.0F);
        otherGap = (int) ConvertExtensionsKt.dpToPx(64.0F);
        // 94dp is the 64dp normal gap plus 30dp extra above the row where dates cross from past to
        // today or future.
        betweenBeforeAndAfterGap = (int) ConvertExtensionsKt.dpToPx(30.0F + 64.0F);
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.common_bg_color));
        // With the default 66dp height this is 33dp + 4dp = 37dp below the row top, where the
        // circle centre goes.
        mItemViewTopInterval = itemHeight/2 + ConvertExtensionsKt.dpToPx(4);
        mCircleRadius = ConvertExtensionsKt.dpToPx(4);
        mDecorationHeight = ConvertExtensionsKt.dpToPx(12);
        mDemarcationHeight = ConvertExtensionsKt.dpToPx(68);
        startAndEndOffset = (int) ConvertExtensionsKt.dpToPx(16.0F);
    }

    /**
     * onDraw 在 绘制item之前，它实际上是绘制chilView背后的内容
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        // This two-argument overload adds nothing; all drawing happens in the three-argument
        // onDraw.
        super.onDraw(c, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Left and right insets are set for every row, even rows skipped below for a negative
        // group id, whose top and bottom stay as the superclass left them.
        outRect.left = ConvertExtensionsKt.dpToPx(24);
        outRect.right = ConvertExtensionsKt.dpToPx(16);
        int itemPosition = parent.getChildAdapterPosition(view);
        // Cached here for onDraw's last-row checks; this requires an adapter to be attached.
        itemCount = parent.getAdapter().getItemCount();
        if (mDecorationCallback.getGroupId(itemPosition) < 0) return;
        // Top gap: position 0 gets 44dp, the first today-or-future row after a past row gets 94dp,
        // and any other row gets 64dp. For example, rows dated yesterday then tomorrow give the
        // second row 94dp.
        if (itemPosition == 0) {
            outRect.top = topGap;
        } else if (isFirstInGroup(itemPosition)) {
            outRect.top = betweenBeforeAndAfterGap;
        } else {
            outRect.top = otherGap;
        }

        // Only the last row gets a 64dp bottom inset; all others get none, so spacing between rows
        // comes only from top insets.
        if (itemPosition == itemCount - 1) {
            // last
            outRect.bottom = bottomGap;
        } else {
            outRect.bottom = 0;
        }
    }

    /**
     * 绘制每个 item 上方的日期文案、分割线以及时间轴圆点
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Only attached children are visited, and rows without an adapter position (NO_POSITION)
        // are skipped.
        final int childCount = parent.getChildCount();
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        float textSize = textPaint.getTextSize();
        float descent = fontMetrics.descent;

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            long groupId = mDecorationCallback.getGroupId(position);
            // A negative id skips only this child; later visible children are still drawn.
            if (groupId < 0) continue;
            boolean isLookDate = DateUtil.isSameDay(groupId, System.currentTimeMillis()); // 查看是否为今天的
            String textLine = mDecorationCallback.getGroupName(position);
            String textLine1 = mDecorationCallback.getItemName(position);

            // This band matches the 64dp otherGap above the row. Labels are drawn at its top plus
            // 44dp, which is 20dp above the row top, whatever gap getItemOffsets actually
            // reserved.
            RectF rectF = new RectF(left, child.getTop() - otherGap, right, child.getTop());
            //使文案居中对齐
            float v = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            float v1 = rectF.centerY() + v;
            int centerY = (int) v1;
            textPaint.baselineShift = centerY;
            // Today takes precedence over the past/future split: a today row is drawn bold as the
            // group label plus the 今天 suffix, with no item label.
            if (isLookDate) {
                // 今天
                textPaint.setFakeBoldText(true);
                textPaint.setColor(ContextCompat.getColor(MainAppApplication.Companion.getCtx(), R.color.color_222222));
                c.drawText(textLine + " 今天", ConvertExtensionsKt.dpToPx(16), rectF.top + ConvertExtensionsKt.dpToPx(44), textPaint);
            } else if (position <= mDemarcationIndex) {
                // 过去
                textPaint.setFakeBoldText(false);
                // Past rows draw the group label in translucent dark text, then the item label in
                // grey, starting 8sp after the measured width of the group label.
                textPaint.setColor(ContextCompat.getColor(MainAppApplication.Companion.getCtx(), R.color.color_99222222));
                c.drawText(textLine, ConvertExtensionsKt.dpToPx(16), rectF.top + ConvertExtensionsKt.dpToPx(44), textPaint);
                textPaint.setColor(ContextCompat.getColor(MainAppApplication.Companion.getCtx(), R.color.color_99999999));
                float textLineWidth = textPaint.measureText(textLine);
                c.drawText(textLine1, ConvertExtensionsKt.dpToPx(16) + textLineWidth + ConvertExtensionsKt.spToPx(8), rectF.top + ConvertExtensionsKt.dpToPx(44), textPaint);
            } else {
                // 未来
                textPaint.setFakeBoldText(false);
                // Future rows use the same layout as past rows, only with opaque colours.
                textPaint.setColor(ContextCompat.getColor(MainAppApplication.Companion.getCtx(), R.color.color_222222));
                c.drawText(textLine, ConvertExtensionsKt.dpToPx(16), rectF.top + ConvertExtensionsKt.dpToPx(44), textPaint);
                textPaint.setColor(ContextCompat.getColor(MainAppApplication.Companion.getCtx(), R.color.color_999999));
                float textLineWidth = textPaint.measureText(textLine);
                c.drawText(textLine1, ConvertExtensionsKt.dpToPx(16) + textLineWidth + ConvertExtensionsKt.spToPx(8), rectF.top + ConvertExtensionsKt.dpToPx(44), textPaint);
            }

            // The divider is centred in a 68dp band below the demarcation row and runs from 16dp
            // to the screen width minus 16dp. mContext must be an Activity because of the cast.
            // textPaint's colour is set again before the next row's labels.
            if (position == mDemarcationIndex) {
                RectF demarcationRectF = new RectF(left, child.getBottom(), right, child.getBottom() + ConvertExtensionsKt.dpToPx(68));
                //使文案居中对齐
                float v2 = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
                float v4 = demarcationRectF.centerY() + v2;
                int centerY1 = (int) v4;
                float textLineWidth = paint.measureText("以上是过去节日");
                textPaint.baselineShift = centerY1;
                textPaint.setColor(ContextCompat.getColor(MainAppApplication.Companion.getCtx(), R.color.color_33000000));
                c.drawLine(startAndEndOffset, demarcationRectF.centerY(), ActivityExtensionsKt.getScreenWidth((Activity) mContext) - startAndEndOffset, demarcationRectF.centerY(), textPaint);
            }
            // Draw time line
            // 分组 id 是毫秒值
            long groupId1 = mDecorationCallback.getGroupId(position);
            // Dates are truncated to midnight in the default time zone so comparisons below are by
            // calendar day. For example, 15:30 yesterday becomes yesterday 00:00, which is before
            // present.
            DateTime timeNow = new DateTime(groupId1).withTimeAtStartOfDay();
            DateTime lastDateTime = null;
            DateTime nextDateTime = null;
            // There is no previous date at position 0 and no next date for the last row, which is
            // found through the itemCount cached by getItemOffsets.
            if (position != 0) {
                long lastGroupId = mDecorationCallback.getGroupId(position - 1);
                lastDateTime = new DateTime(lastGroupId).withTimeAtStartOfDay();
            }

            if (position != itemCount - 1) {
                long nextGroupId = mDecorationCallback.getGroupId(position + 1);
                nextDateTime = new DateTime(nextGroupId).withTimeAtStartOfDay();
            }
            DateTime present = DateTime.now().withTimeAtStartOfDay();


            // The circle centre sits on the row's left edge, inside the 24dp left inset, 37dp down
            // with the default sizes.
            float cx = child.getLeft();
            float cy = child.getTop() + mItemViewTopInterval;
            /**
             * 绘制timeline's point
             * -- 今天: 红色实心
             * --- 过去: 灰色实心
             * ---- 未来: 橙色空心
             */
            if (isLookDate) {
                // 是今天
                mPaint.setStyle(Paint.Style.FILL);
                // Circle style is red filled for today, orange hollow for a day at or after
                // today's midnight, and grey filled for any earlier day. Style and colour are set
                // in every branch, so one row's choice never leaks into the next.
                mPaint.setColor(ContextCompat.getColor(MainAppApplication.Companion.getCtx(), R.color.red));
                c.drawCircle(cx, cy, mCircleRadius, mPaint);
            } else if (timeNow.isAfter(present) || timeNow.isEqual(present)) {
                // is present or future
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(ContextCompat.getColor(MainAppApplication.Companion.getCtx(), R.color.color_ff8000));
                c.drawCircle(cx, cy, mCircleRadius, mPaint);
                // mLeftTextPaint keeps its colour between rows, because the today branch does not
                // set it.
                mLeftTextPaint.setColor(ContextCompat.getColor(MainAppApplication.Companion.getCtx(), R.color.color_222222));
            } else {
                // 过去
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_BBBBBB));
                c.drawCircle(cx, cy, mCircleRadius, mPaint);
                mLeftTextPaint.setColor(ContextCompat.getColor(MainAppApplication.Companion.getCtx(), R.color.color_66222222));
            }
            // 两点之间连线的颜色
            float top = child.getTop();
            // After the first row of a run, the connector colour is orange only when both this row
            // and the previous row are today or later, and grey otherwise. lastDateTime is
            // non-null here because position is not 0.
            if (position != 0 && !isFirstInGroup(position)) {
                /**
                 * 同组内连线的颜色
                 */
                boolean timeNowEqual = timeNow.isAfter(present) || timeNow.isEqual(present);
                boolean lastDateTimeEqual = lastDateTime.isAfter(present) || lastDateTime.isEqual(present);
                if (timeNowEqual && lastDateTimeEqual) {
                    mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_ff8000));
                } else {
                    mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_BBBBBB));
                }
            }
            float bottom = child.getBottom();
            // nextDateTime is null for the last row, so this is false there. A December row
            // followed by a January row of the next year gives true.
            boolean isNotSameYear = nextDateTime != null && timeNow.getYear() != nextDateTime.getYear();
            // When this row shares a year with the next and is not the demarcation row, this
            // colour overrides the one chosen above, based only on this row's own date.
            if (!isNotSameYear && position != mDemarcationIndex) {
                /**
                 * 过去和将来连线的颜色
                 */
                if (timeNow.isAfter(present) || timeNow.isEqual(present)) {
                    mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_ff8000));
                } else {
                    mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_BBBBBB));
                }
            }

            float textLineWidth = ConvertExtensionsKt.dpToPx(8.0F);
            /**
             * 左侧文案的颜色
             */
            if (textLine1.equals("今天")) {
                mLeftTextPaint.setColor(ContextCompat.getColor(mContext, R.color.color_ff0000));
            }
        }
    }


    /**
     * Returns true at position 0, and otherwise only when this row is today or a later day and the
     * previous row is a day before today. Previous yesterday with current tomorrow gives true;
     * previous today with current tomorrow gives false, as do two future rows in a row. Each call
     * reads the clock, so results can change across midnight.
     */
    private boolean isFirstInGroup(int pos) {
        if (pos == 0) {
            return true;
        } else {
            long prevGroupId = mDecorationCallback.getGroupId(pos - 1);
            long groupId = mDecorationCallback.getGroupId(pos);
            DateTime prevTime = new DateTime(prevGroupId).withTimeAtStartOfDay();
            DateTime timeNow = new DateTime(groupId).withTimeAtStartOfDay();
            boolean isLookDate = (DateUtil.isSameDay(groupId,
                    System.currentTimeMillis()) || timeNow.isAfter(System.currentTimeMillis()));  // 今天或未来

            return isLookDate && !DateUtil.isSameDay(prevGroupId,
                    System.currentTimeMillis()) && prevTime.isBefore(System.currentTimeMillis());
        }

    }

    public int getItemHeight() {
        return itemHeight;
    }

    /**
     * Only the stored value changes; move the circles through setItemViewTopInterval.
     */
    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    public int getTopGap() {
        return topGap;
    }

    /**
     * Affects only position 0's top inset, from the next offset pass.
     */
    public void setTopGap(int topGap) {
        this.topGap = topGap;
    }

    public int getItemViewTopInterval() {
        return mItemViewTopInterval;
    }

    /**
     * Pixel distance from a row's top to its circle centre, used on the next draw.
     */
    public void setItemViewTopInterval(int itemViewTopInterval) {
        mItemViewTopInterval = itemViewTopInterval;
    }
}
