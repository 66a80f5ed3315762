// Stand-in for the LitePal ORM's model base class: save/update/delete of one model row in the app's own SQLite database.
package org.litepal.crud

import org.litepal.LitePalStore

open class LitePalSupport {
    /** Row id once the model is stored, 0 before. */
    @Transient
    internal var baseObjId: Long = 0

    @Transient
    private var fieldsToSetToDefault: MutableSet<String>? = null

    fun isSaved(): Boolean = baseObjId > 0

    fun getBaseObjId(): Long = baseObjId

    /** Inserts the model, or rewrites its row when it is already stored. */
    fun save(): Boolean {
        return if (isSaved()) {
            LitePalStore.update(this, baseObjId, skipDefaults = false, toDefault = emptySet()) >= 0
        } else {
            LitePalStore.insert(this) > 0
        }
    }

    /**
     * Writes the fields that differ from a new model's values into row [id]; fields named with
     * [setToDefault] are written with their default values too.
     */
    fun update(id: Long): Int {
        val count = LitePalStore.update(this, id, skipDefaults = true, toDefault = fieldsToSetToDefault.orEmpty())
        fieldsToSetToDefault = null
        return count
    }

    fun setToDefault(fieldName: String) {
        val set = fieldsToSetToDefault ?: mutableSetOf<String>().also { fieldsToSetToDefault = it }
        set.add(fieldName)
    }

    /** Deletes the model's row; returns the number of rows removed. */
    fun delete(): Int {
        if (!isSaved()) return 0
        val count = LitePalStore.delete(this, baseObjId)
        baseObjId = 0
        return count
    }
}
