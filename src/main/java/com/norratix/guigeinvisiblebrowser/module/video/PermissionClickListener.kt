/*
 * Handles the buttons of a permission prompt dialog. On the positive button it adds a headless
 * fragment to the host's fragment manager and registers an activity-result launcher on it. Once
 * that fragment reaches CREATED, the launcher starts the given intent. When the result arrives,
 * the fragment is removed and the result goes to a c0_2 built from the callback, channel and
 * permission. Any other button closes the channel with a RefusedPermissionError instead.
 */
package com.norratix.guigeinvisiblebrowser.module.video

import android.content.DialogInterface
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.analytics.c0_2
import com.norratix.guigeinvisiblebrowser.service.RefusedPermissionError
import kotlinx.coroutines.channels.ProducerScope

class PermissionClickListener(
    val activity: VideoSampleCallInActivity,
    val intent: Intent,
    val channel: ProducerScope<*>,
    val permission: String,
    val callback: () -> Boolean
) : DialogInterface.OnClickListener {


    @Suppress("DEPRECATION")
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Dismissed first so the dialog closes whichever branch runs.
        dialog.dismiss()
        if (which == DialogInterface.BUTTON_POSITIVE) {
            val contract = ActivityResultContracts.StartActivityForResult()
            val resultCallback = c0_2(callback, channel, permission)
            val host: Any = activity
            val fragmentManager = if (host is FragmentActivity) {
                host.supportFragmentManager
            } else if (host is Fragment) {
                host.childFragmentManager
            } else {
                // Hosts that are neither a FragmentActivity nor a Fragment cannot carry the
                // headless fragment.
                throw IllegalStateException()
            }
            // Headless fragment that owns the activity result registration
            val fragment = Fragment()
            // The commit is asynchronous, so the registration just below still happens before the
            // fragment is created, as registerForActivityResult requires.
            fragmentManager.beginTransaction().add(fragment, "resultFragment").commit()
            val launcher = fragment.registerForActivityResult(contract) {
                // Removing the fragment once the result arrives keeps it from lingering.
                fragmentManager.beginTransaction().remove(fragment).commit()
                resultCallback.onActivityResult(it)
            }
            // Launching waits until the fragment is at least CREATED, so the registration is live
            // when the intent starts.
            fragment.lifecycleScope.launchWhenCreated {
                launcher.launch(intent)
            }
        } else {
            channel.close(RefusedPermissionError(permission))
        }
    }
}
