package cn.i5.bb.birthday.utils

import android.content.res.Resources
import android.util.TypedValue

/**
 * dp and sp to pixels with the screen's density.
 */
fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat()).toInt()

fun dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

fun spToPx(sp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), Resources.getSystem().displayMetrics)
