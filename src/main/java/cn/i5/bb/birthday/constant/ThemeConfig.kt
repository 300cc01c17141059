package cn.i5.bb.birthday.constant

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate

object ThemeConfig {

    /**
     * The app has only a day theme, so whatever night mode the system switches to, day mode is
     * applied again.
     */
    fun applyDayNight(context: Context) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }
}
