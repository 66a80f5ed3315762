/*
 * Builds three menu sections as LiveData, each mapped from one AppViewModel field: loading,
 * netWorkErr and user. No mapping reads its source value; each builds a fixed AhzyMineEntity, so a
 * source change only emits the same menus again. Transformations.map computes only while its
 * result has an active observer.
 */
package com.valtevio.chatrecordbackupassistant.viewmodel

import android.app.Application
import androidx.lifecycle.Transformations
import com.welsalia.common.module.mine.AhzyMineEntity
import com.welsalia.common.module.mine.AhzyMineMenu
import com.welsalia.common.module.mine.AhzyMineViewModel
import com.valtevio.chatrecordbackupassistant.app.MyApplication

class MineViewModel(app: Application) : AhzyMineViewModel(app) {


    /**
     * Account section with rewarded-video and member entries, neither marked pro nor showing a
     * right image.
     */
    private val oneItemData = Transformations.map(MyApplication.getAppViewModel().loading) { item ->
        AhzyMineEntity(
            itemType = AhzyMineEntity.ITEM_TYPE_ACCOUNT,
            menus = listOf(
                AhzyMineMenu(AhzyMineMenu.KEY_REWARDED_VIDEO, minePro = false, showRightImg = false),
                AhzyMineMenu(AhzyMineMenu.KEY_MEMBER, minePro = false, showRightImg = false),
            )
        )
    }

    /**
     * Privacy policy and user agreement entries, each passed the list 1, 2, 3 unchanged.
     */
    private val twoItemData = Transformations.map(MyApplication.getAppViewModel().netWorkErr) { item ->
        AhzyMineEntity(
            itemType = AhzyMineEntity.ITEM_TYPE_MINE,
            menus = listOf(
                AhzyMineMenu(AhzyMineMenu.KEY_PRIVACY_POLICY, listOf( 1, 2, 3)),
                AhzyMineMenu(AhzyMineMenu.KEY_USER_PROTOCOL, listOf( 1, 2, 3))
            )
        )
    }

    /**
     * Version, version update and recommended entries.
     */
    private val threeItemData = Transformations.map(MyApplication.getAppViewModel().user) { item ->
        AhzyMineEntity(
            itemType = AhzyMineEntity.ITEM_TYPE_MORE,
            menus = listOf(
                AhzyMineMenu(AhzyMineMenu.KEY_VERSION),
                AhzyMineMenu(AhzyMineMenu.KEY_VERSION_UPDATE, listOf( 1, 2, 3)),
                AhzyMineMenu(AhzyMineMenu.KEY_VERSION_RECOMMENDED, listOf( 1, 2, 3)),
            )
        )
    }


}
