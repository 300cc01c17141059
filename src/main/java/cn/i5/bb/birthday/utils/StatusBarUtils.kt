package cn.i5.bb.birthday.utils

import android.app.Activity

/**
 * The top-level shape of Activity.setLightStatusBar; both compile to
 * setLightStatusBar(Activity, boolean), so they live in different files.
 */
fun setLightStatusBar(activity: Activity, light: Boolean) = activity.setLightStatusBar(light)
