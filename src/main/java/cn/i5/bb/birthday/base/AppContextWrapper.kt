package cn.i5.bb.birthday.base

import android.content.Context
import android.content.res.Configuration

/**
 * Keeps the app's text at its designed size whatever font scale the system is set to.
 */
object AppContextWrapper {

    fun wrap(context: Context): Context {
        val configuration = Configuration(context.resources.configuration)
        configuration.fontScale = 1f
        return context.createConfigurationContext(configuration)
    }
}
