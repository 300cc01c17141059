/*
 * Extension helpers on View for visibility, the soft keyboard, autofill and the background colour;
 * each acts on its receiver and keeps no state.
 */
package cn.i5.bb.birthday.utils

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.hideSoftInput() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Keeps the autofill service away from this view and its children.
 */
fun View.disableAutoFill() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
    }
}

fun View.applyBackgroundTint(@ColorInt color: Int) {
    // With no background there is nothing to tint, so the colour is set as a plain background.
    // Otherwise the existing drawable keeps its shape and only takes the tint.
    if (background == null) {
        setBackgroundColor(color)
    } else {
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color))
    }
}
