package com.welsalia.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.welsalia.modulecommon.base.FragmentAttachActivity

/**
 * Starts an Activity, or a Fragment hosted in an Activity, from a Fragment, an Activity or a
 * Context. A fragment is named by class name in the extra [EXTRA_FRAGMENT] and gets the bundle as
 * its arguments.
 */
class FragmentLauncher(private val source: Any) {

    var flags: Int = 0

    var requestCode: Int = -1

    /** Flags added to the start intent (the host clears the activities above it). */
    var finishPreFlag: Int = 0

    /** Kept for the callers; the fragment gets its own host activity, which the back stack holds. */
    var isInBackStack: Boolean = false
    var isReplace: Boolean = false
    var addToBackStack: Boolean = false
    var animated: Boolean = false

    /** Values put by the caller; they join the bundle handed to the started fragment or activity. */
    val extras = Bundle()

    fun put(key: String, value: String?) = extras.putString(key, value)

    fun put(key: String, value: Parcelable?) = extras.putParcelable(key, value)

    fun putInt(key: String, value: Int) = extras.putInt(key, value)

    private fun withExtras(bundle: Bundle?): Bundle? =
        if (extras.isEmpty) bundle else Bundle(extras).apply { bundle?.let { putAll(it) } }

    /** Starts an Activity class as an activity, any other class as a fragment in its host. */
    @Suppress("UNCHECKED_CAST")
    fun start(targetClass: Class<*>, bundle: Bundle?) {
        if (Activity::class.java.isAssignableFrom(targetClass)) {
            startActivity(targetClass as Class<out Activity>, bundle)
        } else {
            startFragment(targetClass as Class<out Fragment>, bundle)
        }
    }

    fun launch(targetClass: Class<*>, bundle: Bundle?) = start(targetClass, bundle)

    private val context: Context
        get() = when (source) {
            is Fragment -> source.requireContext()
            is Context -> source
            else -> throw IllegalArgumentException("Cannot start from ${source.javaClass.name}")
        }

    fun startActivity(activityClass: Class<out Activity>, bundle: Bundle?) {
        val intent = Intent(context, activityClass)
        withExtras(bundle)?.let { intent.putExtras(it) }
        launch(intent)
    }

    /** The same as [put]. */
    fun putExtra(key: String, value: Any?) = put(key, value)

    /** Puts each key of [keysAndValues] (key, value, key, value, ...) with the value after it. */
    fun putParams(vararg keysAndValues: Any?) {
        for (i in 0 until keysAndValues.size - 1 step 2) put(keysAndValues[i] as String, keysAndValues[i + 1])
    }

    /** Puts [value] (any other type a Bundle holds) under [key] for the next start. */
    fun put(key: String, value: Any?) {
        extras.putAll(bundleOf(key to value))
    }

    /** Opens [fragmentClass] as a page of its own; the same as startFragment. */
    fun navigate(fragmentClass: Class<out Fragment>, bundle: Bundle?) = startFragment(fragmentClass, bundle)

    fun startFragment(fragmentClass: Class<out Fragment>, bundle: Bundle?) {
        startFragment(fragmentClass.name, FragmentAttachActivity::class.java, bundle)
    }

    fun startFragment(fragmentName: String, hostClass: Class<out Activity>, bundle: Bundle?) {
        val intent = Intent(context, hostClass)
        intent.putExtra(EXTRA_FRAGMENT, fragmentName)
        intent.putExtra(EXTRA_ARGS, withExtras(bundle))
        // The hosted page's view model reads the same values from the host's intent extras.
        withExtras(bundle)?.let { intent.putExtras(it) }
        launch(intent)
    }

    private fun launch(intent: Intent) {
        if (flags or finishPreFlag != 0) intent.addFlags(flags or finishPreFlag)
        when {
            requestCode >= 0 && source is Fragment -> @Suppress("DEPRECATION") source.startActivityForResult(intent, requestCode)
            requestCode >= 0 && source is Activity -> @Suppress("DEPRECATION") source.startActivityForResult(intent, requestCode)
            source is Fragment -> source.startActivity(intent)
            else -> {
                val ctx = context
                if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ctx.startActivity(intent)
            }
        }
    }

    companion object {
        const val EXTRA_FRAGMENT = "fragment_name"
        const val EXTRA_ARGS = "fragment_args"

        fun create(source: Any) = FragmentLauncher(source)

        fun from(source: Any) = FragmentLauncher(source)

        fun with(source: Any) = FragmentLauncher(source)

        fun getInstance(source: Any) = FragmentLauncher(source)
    }
}
