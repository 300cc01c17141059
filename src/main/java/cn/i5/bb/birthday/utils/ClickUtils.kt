/*
 * Sets click listeners that run the given handler only when more than one second has passed since
 * the last accepted click.
 */
package cn.i5.bb.birthday.utils

import android.view.View

object ClickUtils {
    private const val TIME_INTERVAL = 1000L//点击间隔时间
    /**
     * Shared by every view, so a click on one view blocks the others too.
     */
    private var mLastClickTime: Long = 0L

    fun setClickItem(vararg views: View, onclick: View.OnClickListener) {
        for (view in views) {
            view.setOnClickListener {
                // Example: after an accepted click at 5000 ms, a click at 6000 is ignored and one
                // at 6001 runs.
                if (System.currentTimeMillis() - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = System.currentTimeMillis()
                    onclick.onClick(it)
                }
            }
        }
    }
}
