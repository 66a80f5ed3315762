// Stand-in for the outside e-book reader module's IconListPreference: the reader's screens are not part of this app, so its click handlers change nothing.
package io.legado.app.lib.prefs

import android.view.View
import io.legado.app.base.BaseDialogFragment
import io.legado.app.base.adapter.ItemViewHolder

open class IconListPreference {
    open class IconDialog : BaseDialogFragment() {
        open class Adapter {
            companion object {
                @JvmStatic
                fun onItemViewClicked(adapter: Adapter, holder: ItemViewHolder, dialog: IconDialog, view: View?) {
                }
            }
        }
    }
}
