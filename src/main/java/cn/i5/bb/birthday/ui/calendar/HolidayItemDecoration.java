/*
 * Lays out and paints a vertical timeline for a RecyclerView of dated entries. getItemOffsets
 * reserves a gap above each item, and in some cases below it, from the callback's group ids, the
 * item's position and demarcationIndex. onDraw paints into those gaps: a header line of date and
 * name text, a divider under the demarcation item, and a dot whose fill and color come from
 * comparing the entry's day with today. mLeftTextList holds millisecond timestamps read by adapter
 * position, including one before and one after, so it must have an entry for every adapter
 * position. Items whose group id is negative get no reserved gap and nothing drawn.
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.i5.bb.birthday.MainAppApplication;
import cn.i5.bb.birthday.R;
import cn.i5.bb.birthday.utils.ActivityExtensionsKt;
import cn.i5.bb.birthday.utils.ConvertExtensionsKt;

import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

public class HolidayItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Height of the header band drawn above every child, and also the top gap of position 0
     * (44dp).
     */
    private int topGap;
    private int bottomGap;
    /**
     * Top gap for an item in the same group as the one before it (64dp).
     */
    private int otherGap;
    /**
     * Shared by every dot; style and color are set again before each use, so no earlier state
     * carries over.
     */
    private Paint mPaint;
    private Paint paint;
    private TextPaint textPaint;
    private Context mContext;
    //开始的偏移
    private int startOffset;

    /**
     * Adapter position whose dot is pushed down by startOffset; only used when it is above 0 and
     * that entry is today or later.
     */
    private int mStartPosition;

    private int mItemViewLeftInterval;
    private int mItemViewTopInterval;
    private int mCircleRadius;
    /**
     * Epoch-millisecond timestamps indexed by adapter position.
     */
    private List<Long> mLeftTextList;

    private DecorationCallback mDecorationCallback;
    private int startAndEndOffset;
    private int mDecorationHeight;
    private final boolean showStickHeader;
    private Paint.FontMetrics fontMetrics;
    /**
     * Top gap for the first item of a new group, and the height of the band below the demarcation
     * item that the divider is centered in (104dp).
     */
    private int betweenBeforeAndAfterGap;

    /**
     * With the default of -1 no valid position matches, so no divider is drawn and every header
     * takes the later-entry colors.
     */
    private int demarcationIndex = -1;

    /**
     * A null callback is replaced by one returning group 0 and empty names, so all items form one
     * group with blank header text.
     */
    public HolidayItemDecoration(Context context, List<Long> leftTextList, boolean showStickHeader, int demarcationIndex, DecorationCallback decorationCallback) {
        this.mContext = context;
        this.mDecorationCallback = decorationCallback == null ? new DecorationCallback() {
            @Override
            long getGroupId(int position) {
                return 0;
            }

            @Override
            String getGroupName(int position) {
                return "";
            }

            @Override
            String getItemName(int position) {
                return "";
            }
        } : decorationCallback;
        this.mLeftTextList = leftTextList;
        this.showStickHeader = showStickHeader;
        this.demarcationIndex = demarcationIndex;
        this.mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mPaint.setColor(ContextCompat.getColor(context, R.color.color_BBBBBB));
        this.mPaint.setStyle(Paint.Style.STROKE);
        this.mPaint.setStrokeWidth(ConvertExtensionsKt.dpToPx(2.0F));
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextSize(ConvertExtensionsKt.dpToPx(14));
        textPaint.setColor(ContextCompat.getColor(context, R.color.color_BBBBBB));
        fontMetrics = new Paint.FontMetrics();
        // Font metrics are read once at the 14dp size; the divider baseline uses them, so a later
        // text size change would leave them out of step.
        this.textPaint.getFontMetrics(fontMetrics);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setStrokeWidth(ConvertExtensionsKt.dpToPx(.5f));
        topGap = (int) ConvertExtensionsKt.dpToPx(44.0F);
        bottomGap = (int) ConvertExtensionsKt.dpToPx(48.0F);
        otherGap = (int) ConvertExtensionsKt.dpToPx(64.0F);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, R.color.common_bg_color));
        mItemViewLeftInterval = (int) ConvertExtensionsKt.dpToPx(24.0F);
        mItemViewTopInterval = ConvertExtensionsKt.dpToPx(25);
        mCircleRadius = (int) ConvertExtensionsKt.dpToPx(4.0F);
        startAndEndOffset = (int) ConvertExtensionsKt.dpToPx(16.0F);
        mDecorationHeight = (int) ConvertExtensionsKt.dpToPx(12.0F);
        betweenBeforeAndAfterGap = (int) ConvertExtensionsKt.dpToPx(104.0F);
    }

    /**
     * RecyclerView calls the three-argument onDraw; this overload only forwards to the superclass.
     */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent) {
        super.onDraw(c, parent);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The left inset applies to every item, including negative-group ones, which leaves room
        // for the dot centered on the child's left edge.
        outRect.left = mItemViewLeftInterval;
        int pos = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        // A negative group id returns early, so top and bottom stay at the superclass values.
        if (mDecorationCallback.getGroupId(pos) < 0) {
            return;
        }
        // Example: position 0 gets 44dp; position 5 whose group differs from position 4 gets
        // 104dp; any other item gets 64dp.
        if (pos == 0)
            outRect.top = topGap;
        else if (isFirstInGroup(pos)) {
            outRect.top = betweenBeforeAndAfterGap;
        } else
            outRect.top = otherGap;


        // The last-item check comes first, so a demarcation item that is also last gets 48dp, not
        // 40dp.
        if (pos == itemCount - 1) {
            outRect.bottom = bottomGap;
        } else if (pos == demarcationIndex) {
            outRect.bottom = ConvertExtensionsKt.dpToPx(40);
        } else {
            outRect.bottom = 0;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Only attached children are visited, so only on-screen rows are painted.
        int count = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        float textSize = textPaint.getTextSize();
        float descent = fontMetrics.descent;
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos == RecyclerView.NO_POSITION) {
                continue;
            }
            if (mDecorationCallback.getGroupId(pos) < 0) {
                continue;
            }

            String dateKey = mDecorationCallback.getGroupName(pos);
            String word = mDecorationCallback.getItemName(pos);
            // The band runs from topGap above the child's top down to the child's top, inside the
            // reserved gap, since every top gap is at least 44dp.
            float textBaseline = child.getTop() - topGap;
            float left_ = child.getTop();
            RectF rectF = new RectF(left, textBaseline, right, left_);
            // The band is filled with the transparent color, so it covers nothing beneath it.
            paint.setColor(ContextCompat.getColor(MainAppApplication.Companion.getCtx(), R.color.transparent));
            c.drawRect(rectF, paint);
            float y = rectF.centerY();
            textPaint.baselineShift = (int) y;


            // An entry whose item name equals the fixed marker string gets bold dark text with
            // date and name in one string; the color then goes back to grey.
            if ("\u653e\u5047\u4e2d".equals(word)) {
                textPaint.setFakeBoldText(true);

                textPaint.setColor(ContextCompat.getColor(MainAppApplication.Companion.getCtx(), R.color.color_222222));
                c.drawText(dateKey + " " + word, startAndEndOffset, y, textPaint);
                textPaint.setColor(ContextCompat.getColor(MainAppApplication.Companion.getCtx(), R.color.color_999999));
            } else {
                // Entries up to and including demarcationIndex use the translucent color variants.
                // The name starts at a fixed column of 16 + 13 × 12 + 5 = 177dp.
                if (pos <= demarcationIndex) {
                    textPaint.setFakeBoldText(false);
                    textPaint.setColor(ContextCompat.getColor(MainAppApplication.Companion.getCtx(), R.color.color_99222222));

                    c.drawText(dateKey, startAndEndOffset, y, textPaint);
                    textPaint.setColor(ContextCompat.getColor(MainAppApplication.Companion.getCtx(), R.color.color_99999999));
                    c.drawText(word, startAndEndOffset + 13 * ConvertExtensionsKt.dpToPx(12) + ConvertExtensionsKt.dpToPx(5), y, textPaint);
                } else {
                    textPaint.setFakeBoldText(false);
                    textPaint.setColor(ContextCompat.getColor(MainAppApplication.Companion.getCtx(), R.color.color_222222));

                    c.drawText(dateKey, startAndEndOffset, y, textPaint);
                    textPaint.setColor(ContextCompat.getColor(MainAppApplication.Companion.getCtx(), R.color.color_999999));
                    c.drawText(word, startAndEndOffset + 13 * ConvertExtensionsKt.dpToPx(12) + ConvertExtensionsKt.dpToPx(5), y, textPaint);

                }
            }

            // The divider sits at the center of a 104dp band that starts at this child's bottom.
            // It runs from 16dp in from each screen edge, and the cast means the constructor's
            // context must be an Activity here.
            if (pos == demarcationIndex) {
                float dividerBottom = child.getBottom();
                float dividerTop = dividerBottom + betweenBeforeAndAfterGap;
                RectF rectF2 = new RectF(left, dividerBottom, right, dividerTop);
                float fontBaseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
                float y2 = rectF2.centerY() + fontBaseline;
                textPaint.baselineShift = (int) y2;
                textPaint.setColor(ContextCompat.getColor(MainAppApplication.Companion.getCtx(), R.color.color_33000000));
                c.drawLine(startAndEndOffset, rectF2.centerY(), ActivityExtensionsKt.getScreenWidth((Activity) mContext) - startAndEndOffset, rectF2.centerY(), textPaint);
            }
            // Restores the grey text color so the next child does not inherit the divider color.
            textPaint.setColor(ContextCompat.getColor(MainAppApplication.Companion.getCtx(), R.color.color_999999));


            long time = mLeftTextList.get(pos);
            // All dates are cut to the start of the day, so comparisons with today are by calendar
            // day. The previous date stays null at position 0, and the next date stays null at the
            // last position.
            DateTime currDateTime = new DateTime(time).withTimeAtStartOfDay();
            DateTime beforeDateTime = null;
            if (pos != 0) {
                time = mLeftTextList.get(pos - 1);
                beforeDateTime = new DateTime(time).withTimeAtStartOfDay();
            }
            DateTime nextDateTime = null;
            if (pos != mLeftTextList.size() - 1) {
                time = mLeftTextList.get(pos + 1);
                nextDateTime = new DateTime(time).withTimeAtStartOfDay();
            }
            DateTime nowTime = DateTime.now().withTimeAtStartOfDay();
            String holidayName = mDecorationCallback.getItemName(pos);

            float circleLeft = child.getLeft();
            // The dot is centered on the child's left edge, 25 + 12 = 37dp below the child's top.
            float circleTop = child.getTop() + mItemViewTopInterval + mDecorationHeight;
            // Marker entries get a filled red dot; today or later gets an orange outline; earlier
            // days get a filled grey dot.
            if ("\u653e\u5047\u4e2d".equals(holidayName)) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(ContextCompat.getColor(Objects.requireNonNull(MainAppApplication.Companion.getCtx()), R.color.red));
                c.drawCircle(circleLeft, circleTop, mCircleRadius, mPaint);
            } else {
                if (currDateTime.isAfter(nowTime) || currDateTime.isEqual(nowTime)) {
                    // Requiring mStartPosition above 0 means position 0 is never shifted.
                    if (mStartPosition > 0 && pos == mStartPosition) {
                        circleTop += startOffset;
                    }
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setColor(ContextCompat.getColor(Objects.requireNonNull(MainAppApplication.Companion.getCtx()), R.color.color_ff8000));
                    c.drawCircle(circleLeft, circleTop, mCircleRadius, mPaint);
                } else {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_BBBBBB));
                    c.drawCircle(circleLeft, circleTop, mCircleRadius, mPaint);
                }
            }

            float lineTop = child.getTop();
            // beforeDateTime is set whenever pos is not 0, so it is non-null here. Orange outline
            // needs both this entry and the previous one to be today or later. Example: previous
            // yesterday, current tomorrow gives grey fill.
            if (pos != 0 && !isFirstInGroup(pos)) {
                boolean todayIsLaterThanCurrent = currDateTime.isAfter(nowTime) || currDateTime.isEqual(nowTime);
                boolean todayIsLaterThanBefore = beforeDateTime.isAfter(nowTime) || beforeDateTime.isEqual(nowTime);
                if (todayIsLaterThanCurrent && todayIsLaterThanBefore) {
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_ff8000));
                } else {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_BBBBBB));
                }

            }
            float lineBottom = child.getBottom();
            boolean isCurrentYear = false;
            // A different year on the next entry marks a year boundary; the segment style below is
            // then not chosen, nor for the last item or the demarcation item.
            if (nextDateTime != null && (currDateTime.getYear() != nextDateTime.getYear())) {
                isCurrentYear = true;
            }
            if (pos != mLeftTextList.size() - 1 && !isCurrentYear && !(pos == demarcationIndex)) {
                if (currDateTime.isAfter(nowTime) || currDateTime.isEqual(nowTime)) {
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_ff8000));
                } else {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(ContextCompat.getColor(mContext, R.color.color_BBBBBB));
                }
            }
        }
    }

    /**
     * Example: group ids [1, 1, 2] give true for positions 0 and 2 and false for 1.
     */
    private boolean isFirstInGroup(int pos) {
        if (pos == 0) {
            return true;
        } else {
            long prevGroupId = mDecorationCallback.getGroupId(pos - 1);
            long groupId = mDecorationCallback.getGroupId(pos);
            return prevGroupId != groupId;
        }
    }

    public int getTopGap() {
        return topGap;
    }

    /**
     * Changes both the position-0 offset and the header band height; RecyclerView uses the new
     * offset only when it asks for item offsets again.
     */
    public void setTopGap(int topGap) {
        this.topGap = topGap;
    }

    public int getStartOffset() {
        return startOffset;
    }

    /**
     * Negative offsets are clamped to 0; for example (3, -5) stores offset 0 for position 3.
     */
    public void setStartPositionWithOffset(int startPosition, int startOffset) {
        this.startOffset = Math.max(startOffset, 0);
        this.mStartPosition = startPosition;
    }

    /**
     * The defaults put every item in group 0 with empty names. The methods are package-private, so
     * only subclasses in this package can override them.
     */
    public static class DecorationCallback {
        long getGroupId(int pos) {
            return 0;
        }

        String getGroupName(int pos) {
            return "";
        }

        String getItemName(int pos) {
            return "";
        }
    }

    public int getItemViewLeftInterval() {
        return mItemViewLeftInterval;
    }

    public void setItemViewLeftInterval(int mItemViewLeftInterval) {
        this.mItemViewLeftInterval = mItemViewLeftInterval;
    }

    public int getItemViewTopInterval() {
        return mItemViewTopInterval;
    }

    /**
     * Moves every dot vertically, because the dot's y position adds this interval to the child's
     * top.
     */
    public void setItemViewTopInterval(int mItemViewTopInterval) {
        this.mItemViewTopInterval = mItemViewTopInterval;
    }

}
