package com.welsalia.common.module.mine.vip

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.AhzyUserHelper
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.module.base.AhzyViewModel
import java.util.Locale

/**
 * View model of the VIP page: the offers of the goods service and the VIP state of the user. The
 * goods and payment services are not part of this build: no offer is listed and nobody is VIP.
 */
open class AhzyVipViewModel(app: Application) : AhzyViewModel(app) {

    val goodList = MutableLiveData<List<GoodInfoWrap>>(emptyList())

    /** The offers last loaded. */
    val mGoodList: List<GoodInfoWrap>? get() = goodList.value

    val isVip = MutableLiveData(false)

    /** Loads the offers from the goods service (none in this build). */
    fun loadGoods() {
        goodList.value = emptyList()
    }

    /** Asks the account service again whether the user is VIP. */
    fun recheckVip(): Boolean {
        val vip = AhzyUserHelper.isVip(app)
        isVip.value = vip
        return vip
    }

    companion object {
        /** The price to pay, with two decimals: the offer price when [reduced] and one is set. */
        fun formatPrice(info: GoodInfo, reduced: Boolean): String {
            val price = if (reduced && info.reducedPrice != null) info.reducedPrice else info.price
            return String.format(Locale.ROOT, "%.2f", price)
        }
    }
}
