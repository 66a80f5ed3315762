// Stand-in for the outside e-book reader module's Bookmark entity: a saved reading position.
package io.legado.app.data.entities

data class Bookmark(
    var time: Long = System.currentTimeMillis(),
    var bookName: String = "",
    var bookAuthor: String = "",
    var chapterIndex: Int = 0,
    var chapterPos: Int = 0,
    var content: String = ""
)
