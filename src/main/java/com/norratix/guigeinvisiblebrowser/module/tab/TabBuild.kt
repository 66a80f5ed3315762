/*
 * Configures the bottom tab bar of a StableFragmentTabHost by giving the CloseClickListenerHolder
 * base the content container id, a selected tint, and parallel arrays of fragment classes, label
 * strings, and normal and selected icons. Which tab set is used is decided once, at construction,
 * from the channel reported by AhzyUserHelper and from audit mode. There are two four-tab sets for
 * audit cases and a five-tab default. The four arrays are read by position, so entry i of each one
 * describes the same tab.
 */
package com.norratix.guigeinvisiblebrowser.module.tab

import android.content.Context
import androidx.fragment.app.FragmentManager
import base.CloseClickListenerHolder
import com.welsalia.base.widget.tab.StableFragmentTabHost
import com.welsalia.common.AhzyUserHelper
import com.welsalia.common.util.CommonUtils
import com.norratix.guigeinvisiblebrowser.module.book.BookFragment
import com.norratix.guigeinvisiblebrowser.module.dance.DanceHomeFragment
import com.norratix.guigeinvisiblebrowser.module.home_page.HomePageFragment
import com.norratix.guigeinvisiblebrowser.module.mine.MineFragment
import com.valtevio.chatrecordbackupassistant.ui.fragment.HomeFragment
import io.legado.app.R

class TabBuild(
    tabHost: StableFragmentTabHost,
    fragmentManager: FragmentManager,
    context: Context,
    initTabIndex: Int = 0
) : CloseClickListenerHolder(tabHost, fragmentManager, context, initTabIndex) {

    override val layContentId = com.norratix.guigeinvisiblebrowser.R.id.lay_content
    /**
     * True when the channel string equals either of two fixed names. These flags sit above the
     * arrays because Kotlin runs property initializers in declaration order, and moved below them
     * they would still read as false. Reassigning them later changes no tabs, since the arrays are
     * built only once.
     */
    var isOV = AhzyUserHelper.getChannel(context) == "vivo" || AhzyUserHelper.getChannel(context) == "oppo"

    var isAuditing = CommonUtils.isAuditMode()//是否审核状态
    /**
     * Audit mode on a third channel. It reads the base holder's mContext rather than the
     * constructor's context, and it only matters when the first branch of each array below fails.
     */
    val isAuditBaidu: Boolean =
        CommonUtils.isAuditMode() && AhzyUserHelper.getChannel(mContext) == "baidu"
    override val tabSelectColor: Int = context.getColor(R.color.colorPrimaryDark)

    /**
     * The branch order is the same in all four arrays: isOV together with audit mode wins first,
     * the third-channel audit case is second, and everything else gets the default. This keeps the
     * array lengths equal, 4, 4 or 5.
     */
    override val fragments = if (isOV && isAuditing) {
        // Index 2 reuses HomePageFragment, which tabTexts labels as dance.
        arrayOf(
            HomePageFragment::class.java,
            DanceHomeFragment::class.java,
            HomePageFragment::class.java,
            MineFragment::class.java,
        )
    } else if (isAuditBaidu) {
        arrayOf(
            HomePageFragment::class.java,
            HomeFragment::class.java,
            HomePageFragment::class.java,
            MineFragment::class.java,
        )
    } else {
        // Default five tabs, with HomePageFragment at both index 0 and index 3.
        arrayOf(
            HomePageFragment::class.java,
            BookFragment::class.java,
            HomeFragment::class.java,
            HomePageFragment::class.java,
            MineFragment::class.java,
        )
    }
    override val tabTexts = if (isOV && isAuditing) {
        arrayOf(
            R.string.home_page,
            R.string.video,
            R.string.dance,
            R.string.mine
        )
    } else if (isAuditBaidu) {
        arrayOf(
            R.string.home_page,
            R.string.interest,
            R.string.dance,
            R.string.mine
        )
    } else {
        arrayOf(
            R.string.home_page,
            R.string.video,
            R.string.interest,
            R.string.dance,
            R.string.mine
        )
    }

    override val tabIcons =
        if (isOV && isAuditing) {
            arrayOf(
                R.drawable.home_page_non,
                R.drawable.like_non,
                R.drawable.correlation_non,
                R.drawable.self_non
            )
        } else if (isAuditBaidu) {
            // In the third-channel audit set, slot 2 uses shape_empty here and in tabSelectIcons,
            // so both of its states share one drawable.
            arrayOf(
                R.drawable.home_page_non,
                R.drawable.like_non,
                R.drawable.shape_empty,
                R.drawable.self_non
            )
        } else {
            arrayOf(
                R.drawable.home_page_non,
                R.drawable.like_non,
                R.drawable.message_non,
                R.drawable.correlation_non,
                R.drawable.self_non
            )
        }
    override val tabSelectIcons =
        if (isOV && isAuditing) {
            arrayOf(
                R.drawable.home_page_check,
                R.drawable.like_check,
                R.drawable.correlation_check,
                R.drawable.self_check
            )
        } else if (isAuditBaidu) {
            arrayOf(
                R.drawable.home_page_check,
                R.drawable.like_check,
                R.drawable.shape_empty,
                R.drawable.self_check
            )
        } else {
            arrayOf(
                R.drawable.home_page_check,
                R.drawable.like_check,
                R.drawable.message_check,
                R.drawable.correlation_check,
                R.drawable.self_check
            )
        }
    /**
     * Answers true unconditionally, whichever tab set was chosen.
     */
    override fun isNeedKeepTabFragmentWhenLeave(): Boolean {
        return true
    }

}
