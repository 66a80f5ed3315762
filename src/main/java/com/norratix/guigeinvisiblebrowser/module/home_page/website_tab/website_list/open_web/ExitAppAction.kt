/*
 * Finishes the dialog's host activity plus the activities beneath it that share its task affinity.
 */
package com.norratix.guigeinvisiblebrowser.module.home_page.website_tab.website_list.open_web

import com.rainy.dialog.CommonBindDialog

class ExitAppAction(
    private val bindDialog: CommonBindDialog<*>
) : () -> Unit {
    override fun invoke() {
        bindDialog.requireActivity().finishAffinity()
    }
}
