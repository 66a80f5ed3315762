// Stand-in for the outside e-book reader module's LocalBook: imports local book files onto the shelf, named after the file.
package io.legado.app.model.localBook

import android.net.Uri
import io.legado.app.data.appDb
import io.legado.app.data.entities.Book

object LocalBook {
    /** Puts each file on the shelf under its path, with the given cover; returns the new books. */
    fun importFiles(uris: List<Uri>, coverUrl: String? = null): List<Book> {
        val books = uris.map { uri ->
            val path = uri.path ?: uri.toString()
            val fileName = uri.lastPathSegment ?: path
            Book(bookUrl = path, name = fileName.substringBeforeLast('.'), coverUrl = coverUrl)
        }
        appDb.bookDao.insert(*books.toTypedArray())
        return books
    }
}
