/*
 * One Robolectric test checks that three of the backup module's layouts inflate through
 * `DataBindingUtil` into their generated binding classes, under an AppCompat theme wrapped around
 * the application. Each binding is checked by a view it must hold or by its root type.
 * `GlobalContext.stop` runs after the test so the next test does not find its Koin context still
 * running.
 */
package com.valtevio.chatrecordbackupassistant

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import org.robolectric.RuntimeEnvironment
import com.valtevio.chatrecordbackupassistant.databinding.DialogDeleteBinding
import com.valtevio.chatrecordbackupassistant.databinding.FragmentBackupHistoryBinding
import com.valtevio.chatrecordbackupassistant.databinding.ItemLogInfoBinding
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The backup module's layouts bind through the app's data-binding mapper, which chains the module's. */
@RunWith(RobolectricTestRunner::class)
class ValtevioBindingsTest {

    @After
    fun stopKoin() {
        GlobalContext.stop()
    }

    @Test
    fun moduleLayoutsInflateToTheirBindings() {
        // The layouts inflate under an AppCompat light theme without an action bar, wrapped around
        // the application context.
        val context = android.view.ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar
        )
        val inflater = LayoutInflater.from(context)
        val parent = FrameLayout(context)
        // Not attached to the parent; the parent only supplies layout params for the root.
        val history: FragmentBackupHistoryBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_backup_history, parent, false)
        assertNotNull(history.vpBackup)
        val delete: DialogDeleteBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_delete, parent, false)
        // The delete dialog layout must contain the confirm view.
        assertNotNull(delete.root.findViewById(R.id.tv_delete_confirm))
        val item: ItemLogInfoBinding = DataBindingUtil.inflate(inflater, R.layout.item_log_info, parent, false)
        // The log item's root must be a `LinearLayout`.
        assertTrue(item.root is android.widget.LinearLayout)
    }
}
