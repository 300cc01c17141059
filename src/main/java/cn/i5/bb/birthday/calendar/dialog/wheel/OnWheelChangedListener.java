package cn.i5.bb.birthday.calendar.dialog.wheel;

/**
 * 监听wheel view 事件.
 */


public interface OnWheelChangedListener {
    /**
     * 当前项改变
     *
     * @param wheel 改变的wheel.
     * @param oldValue oldValue 老值.
     * @param newValue newValue新值.
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
