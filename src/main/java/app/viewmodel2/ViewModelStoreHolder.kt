/*
 * Pairs a ViewModelStore with an optional SavedStateRegistryOwner.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner

//支持用户传入viewModelStore
class ViewModelStoreHolder(
    val store: ViewModelStore,
    val savedStateOwner: SavedStateRegistryOwner?
) {
    companion object Factory {
        /**
         * The owner's store is read once here and kept as a val.
         */
        fun of(storeOwner: ViewModelStoreOwner, owner: SavedStateRegistryOwner?): ViewModelStoreHolder {
            return ViewModelStoreHolder(storeOwner.viewModelStore, owner)
        }
    }
}
