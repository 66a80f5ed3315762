// Stand-in for the outside e-book reader module's AppDatabase and its appDb instance: the reader's shelf store.
package io.legado.app.data

import io.legado.app.data.dao.BookDao

class AppDatabase {
    val bookDao = BookDao()
}

val appDb: AppDatabase by lazy { AppDatabase() }
