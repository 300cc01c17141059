/*
 * Screen and status bar helpers: the width from display metrics, the full display height and the
 * status bar icon style. Where the platform differs, each uses the API 30 (R) call when available
 * and the deprecated one before it.
 */
package cn.i5.bb.birthday.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowInsetsController

fun getScreenWidth(activity: Activity): Int = activity.getScreenWidth()

fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

/**
 * The height of the whole display, system bars included.
 */
fun getScreenRealHeight(activity: Activity): Int {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        return activity.windowManager.currentWindowMetrics.bounds.height()
    }
    val metrics = DisplayMetrics()
    @Suppress("DEPRECATION")
    activity.windowManager.defaultDisplay.getRealMetrics(metrics)
    return metrics.heightPixels
}

@SuppressLint("InternalInsetResource", "DiscouragedApi")
fun Context.getStatusBarHeight(): Int {
    // Looks up the platform's status_bar_height dimension by name; 0 when no such resource exists.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
}

/**
 * Dark status bar icons on a light bar when light is true, light icons otherwise.
 */
fun Activity.setLightStatusBar(light: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // The controller can be null, and then nothing changes; the mask limits the change to the
        // light status bar flag.
        window.insetsController?.setSystemBarsAppearance(
            if (light) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    } else {
        val decorView = window.decorView
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility = if (light) {
            // Sets or clears only the light status bar bit and keeps the other visibility flags.
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
