/*
 * Holds two fixed pools, read from Java as static fields through @JvmField: nineteen avatar
 * drawables and twenty nicknames.
 */
package com.norratix.guigeinvisiblebrowser.util

import com.norratix.guigeinvisiblebrowser.R

/**
 * Avatars and nicknames the video detail screen picks at random for the shown uploader.
 */
object AvatarNicknamePool {

    /**
     * Valid indexes run from 0 to 18. The two lists differ in length, so an index valid in one may
     * be out of range in the other.
     */
    @JvmField
    val faceResIds: List<Int> = listOf(
        R.drawable.avatar_0,
        R.drawable.avatar_1,
        R.drawable.avatar_2,
        R.drawable.avatar_3,
        R.drawable.avatar_4,
        R.drawable.avatar_5,
        R.drawable.avatar_6,
        R.drawable.avatar_7,
        R.drawable.avatar_8,
        R.drawable.avatar_9,
        R.drawable.avatar_10,
        R.drawable.avatar_11,
        R.drawable.avatar_12,
        R.drawable.avatar_13,
        R.drawable.avatar_14,
        R.drawable.avatar_15,
        R.drawable.avatar_16,
        R.drawable.avatar_17,
        R.drawable.avatar_18
    )

    /**
     * Valid indexes run from 0 to 19.
     */
    @JvmField
    val nickNames: List<String> = listOf(
        "舞友小芳",
        "广场舞达人",
        "快乐每一天",
        "晨练的阿姨",
        "舞动人生",
        "追梦人",
        "开心果",
        "山间清风",
        "夕阳红",
        "向日葵",
        "小燕子",
        "老李爱跳舞",
        "花开富贵",
        "悠然自得",
        "幸福时光",
        "春暖花开",
        "健康最重要",
        "一路向前",
        "舞林新手",
        "平安是福"
    )
}
