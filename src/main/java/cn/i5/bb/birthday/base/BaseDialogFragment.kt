package cn.i5.bb.birthday.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * A dialog built from a layout; subclasses set their views up in onFragmentCreated.
 */
abstract class BaseDialogFragment(layoutID: Int) : DialogFragment(layoutID) {

    abstract fun onFragmentCreated(view: View, savedInstanceState: Bundle?)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentCreated(view, savedInstanceState)
    }

    /**
     * Runs on IO in the fragment's lifecycle scope unless the caller passes others, so the work
     * stops when the dialog is destroyed.
     */
    fun <T> execute(
        scope: CoroutineScope = lifecycleScope,
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> T
    ): Coroutine<T> {
        return Coroutine.async(scope, context) {
            block()
        }
    }
}
