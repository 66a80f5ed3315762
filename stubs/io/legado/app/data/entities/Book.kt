// Stand-in for the outside e-book reader module's Book entity: one book on the shelf, keyed by its file or web address.
package io.legado.app.data.entities

data class Book(
    var bookUrl: String = "",
    var name: String = "",
    var author: String = "",
    var coverUrl: String? = null,
    var origin: String = "loc_book",
    var durChapterTime: Long = System.currentTimeMillis()
)
