package cn.i5.bb.birthday.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's default preferences, the file PreferenceManager.getDefaultSharedPreferences names.
 */
fun Context.getDefaultSharedPreferences(): SharedPreferences =
    getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)

val Context.screenWidth: Int
    get() = resources.displayMetrics.widthPixels

/**
 * The app's external files dir, or its internal one when there is no external storage.
 */
val Context.externalFiles: java.io.File
    get() = getExternalFilesDir(null) ?: filesDir

/**
 * The app's external cache dir, or its internal one when there is no external storage.
 */
val Context.externalCache: java.io.File
    get() = externalCacheDir ?: cacheDir
