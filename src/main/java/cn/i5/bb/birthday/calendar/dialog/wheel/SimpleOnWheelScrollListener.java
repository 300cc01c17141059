/*
 * No-op OnWheelScrollListener; subclass it to override only the scroll start or finish event.
 */
package cn.i5.bb.birthday.calendar.dialog.wheel;

/**
 * 简单的例子Wheel滚动事件监听器.
 * 
 */
public class SimpleOnWheelScrollListener implements OnWheelScrollListener {

    @Override
    public void onScrollingFinished(WheelView wheel) {}

    @Override
    public void onScrollingStarted(WheelView wheel) {}

}
