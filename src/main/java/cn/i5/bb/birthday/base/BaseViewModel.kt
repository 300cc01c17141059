/*
 * Base ViewModel that gives subclasses a lazily created Retrofit Api, the application context and
 * two helpers. Both helpers hand a suspend block to Coroutine.async, by default in viewModelScope
 * on Dispatchers.IO.
 */
package cn.i5.bb.birthday.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import cn.i5.bb.birthday.MainAppApplication
import cn.i5.bb.birthday.http.Api
import cn.i5.bb.birthday.http.RetrofitManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Built on first access, then reused for the life of this ViewModel.
     */
    val api: Api by lazy { RetrofitManager.createApi(Api::class.java) }

    val context: Context by lazy { getApplication<MainAppApplication>() }

    fun <T> execute(
        scope: CoroutineScope = viewModelScope,
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> T
    ): Coroutine<T> {
        return Coroutine.async(scope, context) {
            block()
        }
    }

    fun <R> submit(
        scope: CoroutineScope = viewModelScope,
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> Deferred<R>
    ): Coroutine<R> {
        return Coroutine.async(scope, context) {
            // Unlike execute, the block returns a Deferred that is awaited here, so the result is
            // the awaited value.
            block().await()
        }
    }
}
