/*
 * Resolves theme colour attributes to ARGB ints; each public getter passes one attribute to the
 * private themeColor.
 */
package cn.i5.bb.birthday.utils.theme

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

@ColorInt
private fun Context.themeColor(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    // When the attribute points to a colour resource, that resource is loaded against the theme; a
    // literal colour is read directly from data.
    return if (typedValue.resourceId != 0) {
        resources.getColor(typedValue.resourceId, theme)
    } else {
        typedValue.data
    }
}

/**
 * The colorPrimary of the context's theme.
 */
@ColorInt
fun getPrimaryColor(context: Context): Int = context.themeColor(androidx.appcompat.R.attr.colorPrimary)

/**
 * The android:colorBackground of the context's theme.
 */
@ColorInt
fun getBackgroundColor(context: Context): Int = context.themeColor(android.R.attr.colorBackground)
