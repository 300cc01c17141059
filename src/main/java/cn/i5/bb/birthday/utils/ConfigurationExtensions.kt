/*
 * Reads night mode from the uiMode bits of a Configuration.
 */
package cn.i5.bb.birthday.utils

import android.content.res.Configuration
import android.content.res.Resources

val sysConfiguration: Configuration = Resources.getSystem().configuration

/**
 * 是否是夜间模式
 */
fun  Configuration.isNightMode(): Boolean {
    // Masks uiMode to its night bits before comparing.
    return uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
