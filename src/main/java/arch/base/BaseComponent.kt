/*
 * Abstract base holding a context, two lazily created lists, and the initialize and layout-id
 * hooks that subclasses supply.
 */
package arch.base

import android.content.Context
import androidx.annotation.LayoutRes
import kotlin.LazyThreadSafetyMode

abstract class BaseComponent<T> {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    val items : ArrayList<T> by lazy(LazyThreadSafetyMode.NONE) {
        arrayListOf()
    }
    val entries : ArrayList<T> by lazy(LazyThreadSafetyMode.NONE) {
        arrayListOf()
    }

    abstract fun initialize()

    @LayoutRes
    abstract fun getLayoutId() : Int

}
