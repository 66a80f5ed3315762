package com.welsalia.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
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

    /** Values put before starting: they go with the started activity's intent or fragment's arguments. */
    private val extras = Bundle()

    private val context: Context
        get() = when (source) {
            is Fragment -> source.requireContext()
            is Context -> source
            else -> throw IllegalArgumentException("Cannot start from ${source.javaClass.name}")
        }

    fun startActivity(activityClass: Class<out Activity>, bundle: Bundle?) {
        val intent = Intent(context, activityClass)
        intent.putExtras(extras)
        bundle?.let { intent.putExtras(it) }
        launch(intent)
    }

    /** Puts [value] (any type a Bundle holds) under [key] for the next start. */
    fun put(key: String, value: Any?) {
        extras.putAll(bundleOf(key to value))
    }

    /** Opens [fragmentClass] as a page of its own; the same as startFragment. */
    fun launch(fragmentClass: Class<out Fragment>, bundle: Bundle?) = startFragment(fragmentClass, bundle)

    /** Opens [fragmentClass] as a page of its own; the same as startFragment. */
    fun navigate(fragmentClass: Class<out Fragment>, bundle: Bundle?) = startFragment(fragmentClass, bundle)

    fun startFragment(fragmentClass: Class<out Fragment>, bundle: Bundle?) {
        startFragment(fragmentClass.name, FragmentAttachActivity::class.java, bundle)
    }

    fun startFragment(fragmentName: String, hostClass: Class<out Activity>, bundle: Bundle?) {
        val intent = Intent(context, hostClass)
        intent.putExtra(EXTRA_FRAGMENT, fragmentName)
        val args = Bundle(extras)
        bundle?.let { args.putAll(it) }
        intent.putExtra(EXTRA_ARGS, args)
        launch(intent)
    }

    private fun launch(intent: Intent) {
        if (flags != 0) intent.addFlags(flags)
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
    }
}
