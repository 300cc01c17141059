package cn.i5.bb.birthday.calendar.dialog.wheel;

/**
 * 监听wheel view的点击事件.
 */
public interface OnWheelClickedListener {
    /**
     * 项目被点击事件
     * @param wheel the wheel view
     * @param itemIndex the item index
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
