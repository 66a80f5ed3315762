/*
 * Routes a click on a dance home view to DanceHomeFragment.onViewClicked, along with the fragment
 * and the held view reference.
 */
package com.norratix.guigeinvisiblebrowser.module.dance

import android.view.View
import kotlin.jvm.internal.Ref

internal class DanceHomeClickListener(val viewRef: Ref.ObjectRef<*>,val fragment: DanceHomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        DanceHomeFragment.onViewClicked(fragment, viewRef, v)
    }
}
