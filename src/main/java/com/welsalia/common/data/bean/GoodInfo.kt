package com.welsalia.common.data.bean

/**
 * One VIP offer: [price] in yuan, [reducedPrice] the offer price while [reducedSwitch] is on.
 */
data class GoodInfo(
    val id: String,
    val name: String,
    val price: Double,
    val reducedPrice: Double?,
    val reducedSwitch: Boolean?
)

/** A [GoodInfo] as the offer list shows it. */
class GoodInfoWrap(val goodInfo: GoodInfo)
