/*
 * Switches the enclosed CalendarView between month and week display by watching vertical drags in
 * onInterceptTouchEvent, before the children handle the move. The state starts from the
 * default_status attribute and is applied once the children are inflated. expand and shrink set
 * the flag and call showWeek on the calendar together. Returning true from the intercept takes the
 * rest of that gesture away from the child.
 */
package cn.i5.bb.birthday.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import cn.i5.bb.birthday.R;

/**
 * Vertical layout holding a {@link CalendarView} above a content view. A drag up shrinks the
 * calendar to the week of the selected day; a drag down, once the content is scrolled to its top,
 * expands it to the month again.
 */
public class CalendarLayout extends LinearLayout {

    private final int mContentViewId;
    private final int mTouchSlop;
    private boolean mExpanded;
    private CalendarView mCalendarView;
    private View mContentView;
    private float mDownX;
    private float mDownY;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarLayout);
        mContentViewId = a.getResourceId(R.styleable.CalendarLayout_calendar_content_view_id, NO_ID);
        // Only 0 means expanded; any other value starts the layout shrunk.
        mExpanded = a.getInt(R.styleable.CalendarLayout_default_status, 0) == 0;
        a.recycle();
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The last CalendarView child is kept. One is needed, since showWeek is called on it
        // below.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) {
                mCalendarView = (CalendarView) getChildAt(i);
            }
        }
        // Without the attribute the id is NO_ID and this is null; the expand check then treats the
        // content as scrolled to its top.
        mContentView = findViewById(mContentViewId);
        mCalendarView.showWeek(!mExpanded);
    }

    public void expand() {
        mExpanded = true;
        mCalendarView.showWeek(false);
    }

    public void shrink() {
        mExpanded = false;
        mCalendarView.showWeek(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - mDownY;
            // The distances from the down point decide the direction; a mostly horizontal move is
            // left to the pagers.
            if (Math.abs(event.getX() - mDownX) > Math.abs(dy)) {
                // a sideways swipe turns the month or week page
                return super.onInterceptTouchEvent(event);
            }
            // A negative dy is an upward drag. Example: with a slop of 8 px, a move of 10 px up
            // gives dy = -10 < -8, so the layout shrinks.
            if (mExpanded && dy < -mTouchSlop) {
                shrink();
                return true;
            }
            // canScrollVertically(-1) is true while the content can still scroll up, so a downward
            // drag expands only once the content is at its top.
            if (!mExpanded && dy > mTouchSlop && (mContentView == null || !mContentView.canScrollVertically(-1))) {
                expand();
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }
}
