/*
 * Changes the alpha of the activity's own window; the dim-behind flag is on for any value other
 * than exactly 1f.
 */
package cn.i5.bb.birthday.utils

import android.app.Activity
import android.view.WindowManager

class ViewUtils {
    companion object {
        /**
         * Dims the window behind a popup: 1 is clear, smaller is darker.
         */
        fun setBackgroundAlpha(activity: Activity, alpha: Float) {
            val window = activity.window
            val attributes = window.attributes
            attributes.alpha = alpha
            if (alpha == 1f) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
            // Setting the attributes back is what applies the changed alpha to the window.
            window.attributes = attributes
        }
    }
}
