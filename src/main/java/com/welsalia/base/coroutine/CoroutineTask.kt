package com.welsalia.base.coroutine

/**
 * A job a view model started with execute {}: its result or its error reaches each handler added
 * with [onSuccess] or [onError], on the main thread, also when the job ended before the handler was
 * added.
 */
class CoroutineTask<T> {

    private val successHandlers = ArrayList<(T) -> Unit>()
    private val errorHandlers = ArrayList<(Throwable) -> Unit>()
    private var result: Result<T>? = null

    fun onSuccess(handler: (T) -> Unit): CoroutineTask<T> {
        successHandlers.add(handler)
        result?.onSuccess(handler)
        return this
    }

    fun onError(handler: (Throwable) -> Unit): CoroutineTask<T> {
        errorHandlers.add(handler)
        result?.onFailure(handler)
        return this
    }

    /** The same as [onSuccess]. */
    fun done(handler: (T) -> Unit): CoroutineTask<T> = onSuccess(handler)

    /** The same as [onError]. */
    fun fail(handler: (Throwable) -> Unit): CoroutineTask<T> = onError(handler)

    internal fun complete(value: Result<T>) {
        result = value
        value.onSuccess { v -> successHandlers.forEach { it(v) } }.onFailure { e -> errorHandlers.forEach { it(e) } }
    }

    companion object {
        @JvmStatic
        fun <T> onSuccess(task: CoroutineTask<T>, handler: (T) -> Unit): CoroutineTask<T> = task.onSuccess(handler)

        @JvmStatic
        fun <T> onError(task: CoroutineTask<T>, handler: (Throwable) -> Unit): CoroutineTask<T> = task.onError(handler)
    }
}
