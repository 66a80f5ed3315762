/*
 * Builds the loading dialog fragment, with a fixed in-progress message under the "msg" argument.
 */
package com.norratix.guigeinvisiblebrowser.module.dance

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norratix.guigeinvisiblebrowser.util.LoadingDialog

internal object LoadingDialogFactory : () -> Fragment {
    override fun invoke() = LoadingDialog().apply {
        arguments = Bundle().apply {
            putString("msg", "下载中")
        }
    }
}
