package cn.i5.bb.birthday.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Observes the LiveEventBus events of every tag while the activity is alive.
 */
inline fun <reified T> AppCompatActivity.observeEvent(vararg tags: String, noinline observer: (T) -> Unit) {
    val eventObserver = Observer<T> { observer(it) }
    for (tag in tags) {
        LiveEventBus.get(tag, T::class.java).observe(this, eventObserver)
    }
}

/**
 * Observes the LiveEventBus events of every tag while the fragment is alive.
 */
inline fun <reified T> Fragment.observeEvent(vararg tags: String, noinline observer: (T) -> Unit) {
    val eventObserver = Observer<T> { observer(it) }
    for (tag in tags) {
        LiveEventBus.get(tag, T::class.java).observe(this, eventObserver)
    }
}
