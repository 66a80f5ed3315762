/*
 * Returns a File pointing at a folder in the public DCIM directory named after the app_name string
 * resource.
 */
package com.norratix.guigeinvisiblebrowser.di

import android.content.Context
import android.os.Environment
import com.qq.e.R
import ml.a_2
import org.koin.core.scope.Scope
import java.io.File

internal object DcimDirectoryFactory : Function2<Scope, a_2, File> {

    override fun invoke(p1: Scope, p2: a_2): File {
        val context = p1.get<Context>()
        // Only a path is built here; the directory itself is not created.
        return File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            context.getString(R.string.app_name)
        )
    }

}
