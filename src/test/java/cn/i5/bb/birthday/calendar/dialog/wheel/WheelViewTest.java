/*
 * Drags a WheelView holding the months 1 to 12 and checks where it settles. The wheel is laid out
 * in a 300 px wide activity and starts on index 2. It is then fed a touch sequence by hand and
 * left to finish its scroll on the main looper. A changing listener and a scrolling listener
 * record each new index and each finished scroll, so the test sees both the intermediate changes
 * and a single final settle.
 */
package cn.i5.bb.birthday.calendar.dialog.wheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.i5.bb.birthday.calendar.dialog.adapters.NumericWheelAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WheelViewTest {

    @Test
    public void dragSettlesOnTheNearestItemAndReportsIt() {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        WheelView wheel = new WheelView(context, null);
        context.setContentView(wheel, new ViewGroup.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Values run from 1 to 12 with a 月 suffix, so index 4 reads 5月.
        NumericWheelAdapter months = new NumericWheelAdapter(context, 1, 12, "", "月");
        wheel.setViewAdapter(months);
        wheel.setCurrentItem(2);
        List<Integer> changes = new ArrayList<>();
        List<Integer> finished = new ArrayList<>();
        wheel.addChangingListener((w, oldValue, newValue) -> changes.add(newValue));
        wheel.addScrollingListener(new SimpleOnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView w) {
                finished.add(w.getCurrentItem());
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // One item's height is taken as a fifth of the wheel, which assumes five visible items.
        int item = wheel.getHeight() / 5;

        // drag up by a little less than two items, then hold still before lifting the finger
        long t = SystemClock.uptimeMillis();
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 150, y - item, 0));
        // This move stops a quarter item short of two items up, an offset of 1.75 items; rounding
        // to the nearest item gives 2, moving from index 2 to 4.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 150, y - 2 * item + item / 4f, 0));
        // Repeated moves at the same point with growing time stamps hold the finger still, so no
        // fling speed remains when it lifts.
        for (int i = 2; i <= 10; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, 150, y - 2 * item + item / 4f, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 150, y - 2 * item + item / 4f, 0));
        // Two seconds of looper time let the settling scroll finish and report
        // onScrollingFinished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(4, wheel.getCurrentItem());
        assertEquals("5月", ((TextView) months.getItem(wheel.getCurrentItem(), null, null)).getText().toString());
        assertEquals(Integer.valueOf(4), changes.get(changes.size() - 1));
        // Exactly one finished event shows the wheel settled once, not once per move.
        assertEquals(List.of(4), finished);
        assertFalse(wheel.isScrollingPerformed);
    }
}
