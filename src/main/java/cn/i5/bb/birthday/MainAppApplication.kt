/*
 * Application subclass that prepares process-wide state at launch. It wraps the base context, sets
 * light mode as the default and applies the day/night theme. It also configures LiveEventBus,
 * registers lifecycle and preference listeners, copies the database, and starts third-party SDKs
 * only once the stored privacy flag is true. It keeps a copy of the last Configuration so that
 * theme changes react only to UI-mode changes.
 */
package cn.i5.bb.birthday

import android.app.Application
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration

import androidx.appcompat.app.AppCompatDelegate

import cn.i5.bb.birthday.base.AppConfig
import cn.i5.bb.birthday.base.AppContextWrapper
import cn.i5.bb.birthday.calendar.db.CopyDb
import cn.i5.bb.birthday.constant.ThemeConfig
import cn.i5.bb.birthday.help.LifecycleHelp
import cn.i5.bb.birthday.utils.InitializeThird
import cn.i5.bb.birthday.utils.SPUtils
import cn.i5.bb.birthday.utils.getDefaultSharedPreferences

import com.jeremyliao.liveeventbus.LiveEventBus

import splitties.init.appCtx
import splitties.init.injectAsAppCtx

class MainAppApplication : Application() {
    /**
     * Set in onCreate and replaced after each configuration change. It is the baseline for the
     * next diff.
     */
    private lateinit var oldConfig: Configuration

    companion object {
        /**
         * Stays null until onCreate runs; it holds splitties' appCtx.
         */
        var ctx: Context? = null
    }

    override fun onCreate() {
        super.onCreate()
        // The build merges no library manifest, so App Startup does not set splitties' appCtx.
        injectAsAppCtx()

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        oldConfig = Configuration(resources?.configuration)
        ThemeConfig.applyDayNight(this)
        // 生命周期观察着接收不活动的消息
        LiveEventBus.config().lifecycleObserverAlwaysActive(true).autoClear(false)
        registerActivityLifecycleCallbacks(LifecycleHelp)
        // The listener is registered once for the process, so changes to any key in the default
        // preferences reach AppConfig.
        getDefaultSharedPreferences().registerOnSharedPreferenceChangeListener(AppConfig)

        // Must follow injectAsAppCtx, since appCtx returns the context stored by that call.
        ctx = appCtx

        CopyDb.getInstance(this).copyDBManager()

        // The flag defaults to false, so on a first launch before consent neither SDK initializer
        // runs.
        val isAgreedPrivacy = SPUtils.getInstance().getBoolean("is_agreed_privacy", false)
        if (isAgreedPrivacy) {
            InitializeThird.init()
            InitializeThird.UM.init()
        }
    }

    override fun attachBaseContext(base: Context) {
        // Runs before onCreate, so every later use of this Application's context sees the wrapped
        // base.
        super.attachBaseContext(AppContextWrapper.wrap(base))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 监听配置的变化
        if (newConfig.diff(oldConfig) and ActivityInfo.CONFIG_UI_MODE != 0) {
            ThemeConfig.applyDayNight(this)
        }
        // The copy is stored for the next comparison, whether or not the theme was reapplied.
        oldConfig = Configuration(newConfig)
    }

    private fun installGmsTlsProvider(context: Context) {
        try {
            val gmsContext = context.createPackageContext(
                "com.google.android.gms",
                CONTEXT_INCLUDE_CODE or CONTEXT_IGNORE_SECURITY
            )
            val clazz = gmsContext.classLoader.loadClass("com.google.android.gms.common.security.ProviderInstallerImpl")
            val m = clazz.getMethod("insertProvider", Context::class.java)
            m.invoke(null, gmsContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
