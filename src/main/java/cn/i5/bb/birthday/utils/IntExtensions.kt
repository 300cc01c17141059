package cn.i5.bb.birthday.utils

/**
 * The extension shape of dpToPx(Int); it lives in its own file because both compile to
 * dpToPx(int) on the JVM.
 */
fun Int.dpToPx(): Int = dpToPx(this)
