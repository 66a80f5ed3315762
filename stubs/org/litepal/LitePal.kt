// Stand-in for the LitePal ORM's entry point: queries the model tables kept in the app's own SQLite database (see LitePalStore).
package org.litepal

import android.content.Context

object LitePal {
    /** Opens the app's model database; call once from the Application before the first query. */
    @JvmStatic
    fun initialize(context: Context) {
        LitePalStore.init(context)
    }

    /** Every row of the model's table, in insertion order. */
    @JvmStatic
    fun <T> findAll(modelClass: Class<T>): MutableList<T> = LitePalStore.query(modelClass, null, emptyArray())

    /** A query whose first argument is the where clause and whose others are its ? values. */
    @JvmStatic
    fun where(vararg conditions: String?): FluentQuery = FluentQuery(conditions)
}
