package com.welsalia.base.arch

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welsalia.base.coroutine.CoroutineTask
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * View model base. A subclass that answers isNeedEventBus() with true is registered on the default
 * EventBus from its first bundle until it is cleared.
 */
open class BaseViewModel(app: Application) : AndroidViewModel(app) {

    /** The page state the screen shows; set by executeWithPageState and the setState calls. */
    val pageState = MutableLiveData<PageState>(PageState.Normal)

    fun setStateLoading(message: String? = null) {
        pageState.value = PageState.Loading(message)
    }

    fun setStateNormal() {
        pageState.value = PageState.Normal
    }

    fun setStateSuccess(message: String? = null) {
        pageState.value = PageState.Success(message)
    }

    /**
     * Runs [block] off the main thread in the view model's scope; the returned task hands its
     * result or error on.
     */
    fun <T> execute(block: suspend CoroutineScope.() -> T): CoroutineTask<T> {
        val task = CoroutineTask<T>()
        viewModelScope.launch {
            val result = try {
                Result.success(withContext(Dispatchers.IO, block))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            task.complete(result)
        }
        return task
    }

    /** Like [execute], with the page shown loading while [block] runs and normal or failed after. */
    fun <T> executeWithPageState(block: suspend CoroutineScope.() -> T): CoroutineTask<T> {
        setStateLoading()
        return execute(block).onSuccess { setStateNormal() }.onError { pageState.value = PageState.Error(it) }
    }

    open fun isNeedEventBus(): Boolean = false

    /**
     * Receives the screen's arguments (fragment arguments or activity extras) when the screen is
     * created.
     */
    open fun onPauseBundle(bundle: Bundle?) {
        if (isNeedEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCleared() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onCleared()
    }
}
