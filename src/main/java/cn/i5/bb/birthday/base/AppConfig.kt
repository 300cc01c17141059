/*
 * Holds the recordLog flag. It is read from the default preferences when the object is first used,
 * and read again in onSharedPreferenceChanged when that key changes, which is followed by a call
 * to LogUtils.upLevel.
 */
package cn.i5.bb.birthday.base

import android.content.SharedPreferences
import cn.i5.bb.birthday.utils.LogUtils
import cn.i5.bb.birthday.utils.getDefaultSharedPreferences
import splitties.init.appCtx

/**
 * App-wide flags kept in the default preferences, refreshed when a preference changes.
 */
object AppConfig : SharedPreferences.OnSharedPreferenceChangeListener {

    private const val RECORD_LOG = "recordLog"

    var recordLog = appCtx.getDefaultSharedPreferences().getBoolean(RECORD_LOG, false)

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (key == RECORD_LOG) {
            recordLog = sharedPreferences.getBoolean(RECORD_LOG, false)
            LogUtils.upLevel()
        }
    }
}
