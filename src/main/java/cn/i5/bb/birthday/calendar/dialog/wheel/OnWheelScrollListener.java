package cn.i5.bb.birthday.calendar.dialog.wheel;

/**
 * 另一个滚动事件侦听器
 */
public interface OnWheelScrollListener {
    /**
     * 滚轮开始滚动.
     *
     * @param wheel 滚动的车轮.
     */
    void onScrollingStarted(WheelView wheel);
    
    /**
     * 滚轮已经完成滚动.
     *
     * @param wheel 滚动的车轮.
     */
    void onScrollingFinished(WheelView wheel);
}
