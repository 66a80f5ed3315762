package com.welsalia.common.module.mine

/**
 * One section of the mine page's menu: its kind ([ITEM_TYPE_ACCOUNT], [ITEM_TYPE_MINE],
 * [ITEM_TYPE_MORE]) and its rows in order.
 */
class AhzyMineEntity(val itemType: Int, val menus: List<AhzyMineMenu>) {
    companion object {
        const val ITEM_TYPE_ACCOUNT = 0
        const val ITEM_TYPE_MINE = 1
        const val ITEM_TYPE_MORE = 2
    }
}
