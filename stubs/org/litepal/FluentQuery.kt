// Stand-in for the LitePal ORM's FluentQuery: a where clause with its values passed as parameters.
package org.litepal

class FluentQuery internal constructor(private val conditions: Array<out String?>) {
    fun <T> find(modelClass: Class<T>): MutableList<T> {
        val clause = conditions.firstOrNull()
        val args = conditions.drop(1).map { it }.toTypedArray()
        return LitePalStore.query(modelClass, clause, args)
    }
}
