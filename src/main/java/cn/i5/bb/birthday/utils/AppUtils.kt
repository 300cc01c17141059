/*
 * Small device and app helpers, each a static call that reads a system service, the settings
 * provider or the package manager through the given Context or the app-wide appCtx. The only
 * stored state is the fallback device id that getUniqueString keeps in SPUtils under
 * UNIQUE_ID_KEY. Several calls branch on the SDK level, using the newer API from Android O or P
 * and the older one below it. Calls that cast a system service return without acting when the cast
 * fails, and package lookups turn NameNotFoundException into an empty string or false.
 */
package cn.i5.bb.birthday.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.NotificationManagerCompat
import splitties.init.appCtx
import java.util.UUID

object AppUtils {

    /**
     * SPUtils key of the random id that getUniqueString stores when ANDROID_ID is null or empty.
     */
    private const val UNIQUE_ID_KEY = "unique_id"

    /**
     * The same as getAppPackageName(), for Kotlin callers that read it as a property.
     */
    val appPackageName: String
        @JvmName("appPackageName") get() = getAppPackageName()

    /**
     * A short buzz, the feedback of a tap.
     */
    @JvmStatic
    fun vibrate() {
        // The safe cast with the elvis return means no vibration, and no exception, when the
        // service is missing or not a Vibrator.
        val vibrator = appCtx.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 30 ms at the default amplitude, the same length the pre-O call below uses.
            vibrator.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(30)
        }
    }

    @JvmStatic
    fun getAppVersionName(): String {
        return try {
            // A null versionName and a failed lookup of the app's own package both give an empty
            // string.
            appCtx.packageManager.getPackageInfo(appCtx.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    @JvmStatic
    fun getAppPackageName(): String = appCtx.packageName

    /**
     * The device id: ANDROID_ID, or else a random id kept in the preferences.
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getUniqueString(): String {
        val androidId = Settings.Secure.getString(appCtx.contentResolver, Settings.Secure.ANDROID_ID)
        // ANDROID_ID is preferred; only a null or empty value falls through to the stored id.
        if (!androidId.isNullOrEmpty()) return androidId
        var uniqueId = SPUtils.getInstance().getString(UNIQUE_ID_KEY)
        if (uniqueId.isEmpty()) {
            // A random UUID without its dashes is 32 hex characters; storing it makes every later
            // call return the same id.
            uniqueId = UUID.randomUUID().toString().replace("-", "")
            SPUtils.getInstance().put(UNIQUE_ID_KEY, uniqueId)
        }
        return uniqueId
    }

    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // The view's window token tells the input method which window to hide the keyboard from; a
        // null manager does nothing.
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun isNotificationEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * Opens the system page of this app's notification settings.
     */
    @JvmStatic
    fun toSettingNotify(activity: Activity) {
        // From O the notification settings page takes the package as an extra; below O the app
        // details page is opened with a package: URI instead.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", activity.packageName, null))
        }
        activity.startActivity(intent)
    }

    @JvmStatic
    fun isWeChatInstalled(context: Context): Boolean = isInstalled(context, "com.tencent.mm")

    @JvmStatic
    fun isQQClientAvailable(context: Context): Boolean =
        isInstalled(context, "com.tencent.mobileqq") || isInstalled(context, "com.tencent.tim")

    /**
     * getPackageInfo throws NameNotFoundException for an uninstalled package, which becomes false;
     * any other exception reaches the caller.
     */
    private fun isInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun getPhoneWidth(context: Context?): Int {
        // A null context falls back to appCtx, so callers without a Context still get the screen
        // width in pixels.
        return (context ?: appCtx).resources.displayMetrics.widthPixels
    }

    @JvmStatic
    fun clearClipboard(context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // clearPrimaryClip exists only from P; below it, an empty plain-text clip replaces what
        // was copied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            clipboard.clearPrimaryClip()
        } else {
            clipboard.setPrimaryClip(ClipData.newPlainText("", ""))
        }
    }

    @JvmStatic
    fun copy(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
