package com.welsalia.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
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

    private val context: Context
        get() = when (source) {
            is Fragment -> source.requireContext()
            is Context -> source
            else -> throw IllegalArgumentException("Cannot start from ${source.javaClass.name}")
        }

    fun startActivity(activityClass: Class<out Activity>, bundle: Bundle?) {
        val intent = Intent(context, activityClass)
        bundle?.let { intent.putExtras(it) }
        launch(intent)
    }

    fun startFragment(fragmentClass: Class<out Fragment>, bundle: Bundle?) {
        startFragment(fragmentClass.name, FragmentAttachActivity::class.java, bundle)
    }

    fun startFragment(fragmentName: String, hostClass: Class<out Activity>, bundle: Bundle?) {
        val intent = Intent(context, hostClass)
        intent.putExtra(EXTRA_FRAGMENT, fragmentName)
        intent.putExtra(EXTRA_ARGS, bundle)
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
