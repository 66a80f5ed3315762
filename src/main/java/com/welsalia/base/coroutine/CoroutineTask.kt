package com.welsalia.base.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A background job of a view model: the block runs on the IO dispatcher, then the success or the
 * error callback runs on the main thread. Callbacks are set right after the task is made; the
 * result is delivered only once the block has finished.
 */
class CoroutineTask<T>(scope: CoroutineScope, block: suspend CoroutineScope.() -> T) {

    private var success: (suspend CoroutineScope.(T) -> Unit)? = null
    private var error: (suspend CoroutineScope.(Throwable) -> Unit)? = null

    val job: Job = scope.launch(Dispatchers.Main) {
        val result = try {
            Result.success(withContext(Dispatchers.IO) { block() })
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.onSuccess { success?.invoke(this, it) }
        result.onFailure { error?.invoke(this, it) }
    }

    fun onSuccess(block: suspend CoroutineScope.(T) -> Unit): CoroutineTask<T> {
        success = block
        return this
    }

    fun onError(block: suspend CoroutineScope.(Throwable) -> Unit): CoroutineTask<T> {
        error = block
        return this
    }

    companion object {
        fun <T> onSuccess(task: CoroutineTask<T>, block: suspend CoroutineScope.(T) -> Unit) = task.onSuccess(block)

        fun <T> onError(task: CoroutineTask<T>, block: suspend CoroutineScope.(Throwable) -> Unit) = task.onError(block)
    }
}
