/*
 * Builds the fragment named in its start intent, gives it the intent's argument bundle and puts it
 * straight into the window's content view; on back it first lets a BaseFragment consume the key.
 */
package com.welsalia.modulecommon.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.util.FragmentLauncher

/**
 * Hosts the single fragment named in the start intent (see FragmentLauncher) and passes the back
 * key to it first.
 */
open class FragmentAttachActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            // With no fragment name there is nothing to show, so the activity closes.
            val name = intent.getStringExtra(FragmentLauncher.EXTRA_FRAGMENT) ?: run { finish(); return }
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
            fragment.arguments = intent.getBundleExtra(FragmentLauncher.EXTRA_ARGS)
            supportFragmentManager.beginTransaction().replace(CONTAINER_ID, fragment).commitNow()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(CONTAINER_ID)
        if (fragment is BaseFragment<*> && fragment.onKeyBack(false)) return
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    private companion object {
        const val CONTAINER_ID = android.R.id.content
    }
}
