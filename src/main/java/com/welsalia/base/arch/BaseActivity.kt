/*
 * Base activity that picks its ViewBinding by reflection over the subclass's generic superclasses.
 * It optionally wraps the binding in a vertical layout under a Toolbar, then calls
 * onActivityCreated once the binding is ready. It is also a main-thread coroutine scope that is
 * cancelled in onDestroy. For pages that implement ActivityRouter.OnBackKeyListener and ask for
 * it, the back key is consumed.
 */
package com.welsalia.base.arch

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.welsalia.base.util.ActivityRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import java.lang.reflect.ParameterizedType

/**
 * Activity base: inflates the ViewBinding named by the subclass's type argument, optionally puts a
 * toolbar above it, then hands over to onActivityCreated. Coroutines launched here end with it.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), CoroutineScope by MainScope() {

    val TAG: String = javaClass.simpleName

    lateinit var mViewBinding: VB

    var mToolBar: Toolbar? = null

    open fun isSupportToolbar(): Boolean = true

    abstract fun onActivityCreated(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent is null, so the root has no layout params yet; the addView calls below supply
        // them.
        mViewBinding = inflateBinding(javaClass, layoutInflater, null)
        if (isSupportToolbar()) {
            val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
            val toolbar = Toolbar(this)
            toolbar.title = title
            toolbar.setNavigationOnClickListener { onToolbarBackPress() }
            root.addView(toolbar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            root.addView(mViewBinding.root, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            mToolBar = toolbar
            setContentView(root)
        } else {
            setContentView(mViewBinding.root)
        }
        // This is called last, so subclasses can use mViewBinding and mToolBar here; reading
        // mViewBinding before onCreate throws UninitializedPropertyAccessException.
        onActivityCreated(savedInstanceState)
    }

    open fun onToolbarBackPress() {
        onBackPressedDispatcher.onBackPressed()
    }

    /** The back key does nothing on a page that listens for it ([ActivityRouter.OnBackKeyListener]). */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK && this is ActivityRouter.OnBackKeyListener && isNeedListenBackKey() ||
            super.onKeyDown(keyCode, event)

    override fun onDestroy() {
        // Cancels every coroutine launched in this scope.
        cancel()
        super.onDestroy()
    }
}

/**
 * Finds the ViewBinding class among the type arguments of [type]'s superclasses and calls its
 * generated static inflate(LayoutInflater, ViewGroup, boolean).
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBinding(type: Class<*>, inflater: LayoutInflater, parent: ViewGroup?): VB {
    var cls: Class<*>? = type
    // The walk starts at the concrete class and goes up the superclasses, so a class that only
    // passes VB along is still found. The first argument that is a Class assignable to ViewBinding
    // wins. A bare type variable is not a Class and is skipped.
    while (cls != null) {
        val generic = cls.genericSuperclass
        if (generic is ParameterizedType) {
            for (arg in generic.actualTypeArguments) {
                if (arg is Class<*> && ViewBinding::class.java.isAssignableFrom(arg)) {
                    val inflate = arg.getMethod(
                        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                    )
                    // inflate is static, so the receiver is null, and attachToParent is false.
                    return inflate.invoke(null, inflater, parent, false) as VB
                }
            }
        }
        cls = cls.superclass
    }
    throw IllegalStateException("No ViewBinding type argument on ${type.name}")
}
