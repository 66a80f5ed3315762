// Stand-in for the outside e-book reader module's FileDoc: a file or document entry in the reader's pickers.
package io.legado.app.utils

import android.net.Uri

data class FileDoc(
    val name: String,
    val isDir: Boolean,
    val size: Long,
    val lastModified: Long,
    val uri: Uri
)
