// Stand-in for the outside e-book reader module's BookDao: the shelf's books, kept in memory for this process.
package io.legado.app.data.dao

import io.legado.app.data.entities.Book
import java.util.concurrent.ConcurrentHashMap

class BookDao {
    private val books = ConcurrentHashMap<String, Book>()

    fun getBook(bookUrl: String): Book? = books[bookUrl]

    fun insert(vararg book: Book) {
        for (b in book) books[b.bookUrl] = b
    }
}
