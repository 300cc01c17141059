/*
 * Draws the adapter's items as a wheel and turns it by touch or through setCurrentItem. Drags call
 * doScroll directly; flings and animated selections run the Scroller, and the animation runnable
 * passes each frame's delta to doScroll. When the Scroller is done, justify starts a short
 * settling turn, and finishScrolling runs once the wheel rests. doScroll keeps the shared state in
 * step: whole-item steps move currentItem through setCurrentItem, which tells the change
 * listeners, and the leftover pixels stay in scrollingOffset.
 */
package cn.i5.bb.birthday.calendar.dialog.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import cn.i5.bb.birthday.calendar.dialog.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker: five items of the adapter are shown, the middle one is the current item.
 * A drag or fling turns the wheel; when it stops it settles on the nearest item.
 */
public class WheelView extends View {

    /**
     * Used only when the parent does not fix the height, which then becomes five item heights.
     */
    private static final int VISIBLE_ITEMS = 5;

    /** True from the start of a drag or animated turn until the wheel has settled. */
    public boolean isScrollingPerformed;

    private WheelViewAdapter viewAdapter;
    /**
     * Index of the item drawn in the middle; it starts at 0 and setCurrentItem only stores indexes
     * inside the items.
     */
    private int currentItem;
    private boolean isCyclic;
    /** How far the items are moved down from their resting place, in pixels. */
    private int scrollingOffset;
    /**
     * Cached height of item 0, used for every row; 0 means not measured yet.
     */
    private int itemHeight;
    /**
     * One view reused as the adapter's convertView, so each getItemView call rebinds the view the
     * previous call returned.
     */
    private View itemView;

    private final Scroller scroller;
    /**
     * The Scroller's Y at the last frame; every turn starts the Scroller at 0, so the difference
     * is the per-frame delta.
     */
    private int lastScrollY;
    private VelocityTracker velocityTracker;
    private float lastTouchY;
    /**
     * Where the finger went down, for telling a tap from a drag.
     */
    private float downY;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();

    /**
     * Runs once per frame while the Scroller moves and posts itself again. When the Scroller is
     * done, justify either starts a settling turn, which posts this runnable again, or reports
     * that the offset is already 0, and the turn ends.
     */
    private final Runnable animation = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                doScroll(scroller.getCurrY() - lastScrollY);
                lastScrollY = scroller.getCurrY();
                postOnAnimation(this);
            } else if (!justify()) {
                finishScrolling();
            }
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // Clearing the cache makes the next getItemHeight measure the new adapter's first item.
        itemHeight = 0;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Makes index the current item, turning the wheel there when animated. An index outside the
     * items wraps round on a cyclic wheel and is ignored on the others.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            // Wraps into range: with 12 items, -1 becomes 11 and 13 becomes 1.
            index = (index % count + count) % count;
        }
        if (index == currentItem) {
            return;
        }
        if (animated && getItemHeight() > 0) {
            int steps = index - currentItem;
            // On a cyclic wheel the shorter way round is taken: with 12 items, going from 1 to 11
            // gives 10 steps, which becomes -2.
            if (isCyclic && Math.abs(steps) > count / 2) {
                steps += steps > 0 ? -count : count;
            }
            // Moving to a later item moves the items up, so the distance is negative, and
            // subtracting scrollingOffset also cancels a partial turn: 2 steps of 40px with offset
            // 10 gives -90.
            scroll(-steps * itemHeight - scrollingOffset);
        } else {
            int old = currentItem;
            currentItem = index;
            // A jump always lands exactly on the item; doScroll puts its own leftover offset back
            // after this call.
            scrollingOffset = 0;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /** The view of item index, or null outside the items. */
    private View getItemView(int index) {
        int count = getItemsCount();
        // The count check keeps the modulo from dividing by zero when the adapter is empty.
        if (isCyclic && count > 0) {
            index = (index % count + count) % count;
        }
        if (index < 0 || index >= count) {
            return null;
        }
        itemView = viewAdapter.getItem(index, itemView, null);
        // The adapter's colour list turns on the selected state, so only the middle item takes the
        // selector colour.
        itemView.setSelected(index == currentItem);
        return itemView;
    }

    private int getItemHeight() {
        if (itemHeight == 0 && getItemsCount() > 0) {
            View view = getItemView(0);
            // UNSPECIFIED in both directions gives the item's natural height.
            view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = view.getMeasuredHeight();
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : getItemHeight() * VISIBLE_ITEMS;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getItemHeight();
        if (height == 0) {
            return;
        }
        // The top edge of the current item: centred, then shifted by the drag offset.
        int middleTop = (getHeight() - height) / 2 + scrollingOffset;
        // Rows needed to fill the view above and below the middle one, plus one each for partly
        // shown rows; a 200px view with 40px items and offset 0 gives middleTop 80, so rows -3 to
        // 4 are drawn.
        int above = middleTop / height + 1;
        int below = (getHeight() - middleTop) / height + 1;
        for (int i = -above; i <= below; i++) {
            View view = getItemView(currentItem + i);
            if (view == null) {
                continue;
            }
            // The item is never attached to a parent, so it must be measured and laid out here
            // before each draw.
            view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            view.layout(0, 0, getWidth(), height);
            canvas.save();
            canvas.translate(0, middleTop + i * height);
            view.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemHeight() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps an enclosing scroll container from taking over the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                scroller.forceFinished(true);
                // A touch stops any fling or settle, so the finger takes over from where the wheel
                // is.
                removeCallbacks(animation);
                lastTouchY = event.getY();
                downY = lastTouchY;
                break;
            case MotionEvent.ACTION_MOVE:
                startScrolling();
                doScroll((int) (event.getY() - lastTouchY));
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!isScrollingPerformed && Math.abs(event.getY() - downY) <= slop) {
                    // a tap: the item under the finger
                    int offset = (int) Math.floor((event.getY() - (getHeight() - itemHeight) / 2f - scrollingOffset) / itemHeight);
                    int count = getItemsCount();
                    // A non-cyclic index outside the items is dropped by the check below.
                    int index = isCyclic ? ((currentItem + offset) % count + count) % count : currentItem + offset;
                    if (index >= 0 && index < count) {
                        for (OnWheelClickedListener listener : clickingListeners) {
                            listener.onItemClicked(this, index);
                        }
                    }
                } else {
                    // Pixels per second; the fling starts at 0 with very wide limits, so only
                    // friction stops it before justify settles it.
                    velocityTracker.computeCurrentVelocity(1000);
                    startScrolling();
                    lastScrollY = 0;
                    scroller.fling(0, 0, 0, (int) velocityTracker.getYVelocity(), 0, 0,
                            -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    postOnAnimation(animation);
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        return true;
    }

    /** Turns the wheel by distance pixels (down is positive), animated. */
    private void scroll(int distance) {
        startScrolling();
        scroller.forceFinished(true);
        removeCallbacks(animation);
        lastScrollY = 0;
        // A 400 ms turn; each frame's movement goes through doScroll.
        scroller.startScroll(0, 0, 0, distance, 400);
        postOnAnimation(animation);
    }

    /** Moves the items by delta pixels, passing to the items above or below on the way. */
    private void doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        scrollingOffset += delta;
        // Whole items in the offset, rounded toward zero: with 40px items, an offset of 95 gives 2
        // steps and leaves 15px; a positive offset brings earlier items to the middle.
        int steps = scrollingOffset / itemHeight;
        int index = currentItem - steps;
        if (isCyclic) {
            index = (index % count + count) % count;
        } else if (index < 0) {
            // Past the first or last item the steps are cut, so the leftover offset is measured
            // from the end item.
            steps = currentItem;
            index = 0;
        } else if (index >= count) {
            steps = currentItem - count + 1;
            index = count - 1;
        }
        int offset = scrollingOffset - steps * itemHeight;
        // This call zeroes scrollingOffset and notifies listeners, so the leftover is saved above
        // and put back after it.
        setCurrentItem(index, false);
        scrollingOffset = offset;
        // a non-cyclic wheel stops at its first and last items
        if (!isCyclic && ((currentItem == 0 && scrollingOffset > 0) || (currentItem == count - 1 && scrollingOffset < 0))) {
            scrollingOffset = 0;
        }
        invalidate();
    }

    /** Starts the turn to the nearest item; false when already there. */
    private boolean justify() {
        if (scrollingOffset == 0) {
            return false;
        }
        // Under half an item it settles back; otherwise it goes on to the next item: with 40px
        // items, an offset of 15 scrolls -15, and 25 scrolls +15 to 40, which doScroll turns into
        // one step.
        int target = Math.abs(scrollingOffset) * 2 < itemHeight ? 0 : (scrollingOffset > 0 ? itemHeight : -itemHeight);
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, target - scrollingOffset, 200);
        postOnAnimation(animation);
        return true;
    }

    private void startScrolling() {
        // Guarded, so the start listeners fire once per turn, even though every move event calls
        // this.
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
        // Redraws even when no turn was running.
        invalidate();
    }
}
