package cn.i5.bb.birthday.base

import android.content.SharedPreferences
import android.preference.PreferenceManager
import splitties.init.appCtx

/**
 * App-wide flags kept in the default preferences, refreshed when a preference changes.
 */
@Suppress("DEPRECATION")
object AppConfig : SharedPreferences.OnSharedPreferenceChangeListener {

    private const val RECORD_LOG = "recordLog"

    var recordLog = PreferenceManager.getDefaultSharedPreferences(appCtx).getBoolean(RECORD_LOG, false)

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (key == RECORD_LOG) {
            recordLog = sharedPreferences.getBoolean(RECORD_LOG, false)
        }
    }
}
