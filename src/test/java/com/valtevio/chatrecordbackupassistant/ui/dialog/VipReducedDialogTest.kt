/*
 * Builds a bare Robolectric activity, opens the discount dialog for a one-item offer with a real
 * VipViewModel, and reads the dialog's bound views. The price line must show the offer's 68.0
 * price, not its 98.0 one, with two decimals and followed by the item name. Tapping the give-up
 * view must invoke the lambda passed as the close callback. Koin's global context is stopped after
 * each test, so no definitions carry over to the next one.
 */
package com.valtevio.chatrecordbackupassistant.ui.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.valtevio.chatrecordbackupassistant.R
import com.valtevio.chatrecordbackupassistant.viewmodel.VipViewModel
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.GoodInfoWrap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The VIP page's discount offer: it shows the reduced price, and giving it up runs the page's close action. */
@RunWith(RobolectricTestRunner::class)
class VipReducedDialogTest {

    @After
    fun stopKoin() {
        GlobalContext.stop()
    }

    @Test
    fun offerShowsReducedPriceAndGivingUpClosesThePage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var closed = false
        val offer = GoodInfoWrap(GoodInfo("1", "年卡", 98.0, 68.0, true))
        val dialog = VipReducedDialog(activity, offer, VipViewModel(activity.application)) { closed = true }
        dialog.showAtGravity()
        // Idles the main looper so that tasks queued while showing the dialog have run before any
        // view is read.
        shadowOf(Looper.getMainLooper()).idle()

        val price = dialog.binding.root.findViewById<TextView>(R.id.tv_reduced_price)
        // 68.0 is rendered as 68.00 and is followed by the offer's name; the 98.0 price does not
        // appear.
        assertEquals("限时优惠：68.00 元开通 年卡", price!!.text.toString())
        dialog.binding.root.findViewById<View>(R.id.tv_reduced_give_up)!!.performClick()
        // The flag can only turn true through the callback given to the dialog's constructor.
        assertTrue(closed)
    }
}
