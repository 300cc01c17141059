/*
 * Shows short toasts from any thread, moving to the main looper when needed, and cancels the
 * previous toast before showing the next. Every toastOnUi variant goes through showToast. A null
 * context falls back to the application context, and a null or empty message is ignored.
 */
package cn.i5.bb.birthday.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import splitties.init.appCtx

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

private var toast: Toast? = null

/**
 * Shows the message from any thread; a new message replaces the one still on screen.
 */
private fun showToast(context: Context?, message: CharSequence?) {
    if (message.isNullOrEmpty()) return
    val show = {
        toast?.cancel()
        toast = Toast.makeText((context ?: appCtx).applicationContext, message, Toast.LENGTH_SHORT).apply { show() }
    }
    // Off the main thread the toast is queued, so it appears after this call returns.
    if (Looper.myLooper() == Looper.getMainLooper()) show() else mainHandler.post(show)
}

fun toastOnUi(context: Context?, message: String?) = showToast(context, message)

fun toastOnUi(context: Context?, @StringRes message: Int) =
    showToast(context, (context ?: appCtx).getString(message))

fun Context.toastOnUi(message: CharSequence?) = showToast(this, message)

fun Fragment.toastOnUi(message: CharSequence?) = showToast(context, message)
