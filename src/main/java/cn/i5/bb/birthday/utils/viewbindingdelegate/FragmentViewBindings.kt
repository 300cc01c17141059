package cn.i5.bb.birthday.utils.viewbindingdelegate

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The fragment's view binding, made on first read and dropped when the fragment's view is
 * destroyed, so that each new view gets its own binding.
 */
class FragmentViewBindingProperty<VB : ViewBinding>(
    private val viewBinder: (Fragment) -> VB
) : ReadOnlyProperty<Fragment, VB> {

    private var binding: VB? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        binding?.let { return it }
        val lifecycle = thisRef.viewLifecycleOwner.lifecycle
        val viewBinding = viewBinder(thisRef)
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            binding = viewBinding
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // Dropped after onDestroyView has run, which may still read the binding.
                    mainHandler.post { binding = null }
                }
            })
        }
        return viewBinding
    }

    private companion object {
        val mainHandler = Handler(Looper.getMainLooper())
    }
}

fun <VB : ViewBinding> Fragment.viewBindingFragment(viewBinder: (Fragment) -> VB): ReadOnlyProperty<Fragment, VB> =
    FragmentViewBindingProperty(viewBinder)

/**
 * Binds the view viewProvider gives (the fragment's own view by default).
 */
fun <VB : ViewBinding> Fragment.viewBindingFragment(
    vbFactory: (View) -> VB,
    viewProvider: (Fragment) -> View = Fragment::requireView
): ReadOnlyProperty<Fragment, VB> = FragmentViewBindingProperty { vbFactory(viewProvider(it)) }

/**
 * Binds the fragment's view with VB's static bind(View).
 */
inline fun <reified VB : ViewBinding> Fragment.viewBindingFragment(): ReadOnlyProperty<Fragment, VB> {
    val bind = VB::class.java.getMethod("bind", View::class.java)
    return viewBindingFragment { fragment: Fragment -> bind.invoke(null, fragment.requireView()) as VB }
}
