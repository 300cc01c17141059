package cn.i5.bb.birthday.utils

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding

/**
 * The activity's view binding, inflated from its layoutInflater on first read; the activity sets
 * it as content itself.
 */
fun <VB : ViewBinding> ComponentActivity.viewBindingActivity(inflate: (LayoutInflater) -> VB): Lazy<VB> =
    lazy(LazyThreadSafetyMode.NONE) { inflate(layoutInflater) }

/**
 * The same, with VB's static inflate(LayoutInflater).
 */
inline fun <reified VB : ViewBinding> ComponentActivity.viewBindingActivity(): Lazy<VB> {
    val inflate = VB::class.java.getMethod("inflate", LayoutInflater::class.java)
    return viewBindingActivity { inflater -> inflate.invoke(null, inflater) as VB }
}
