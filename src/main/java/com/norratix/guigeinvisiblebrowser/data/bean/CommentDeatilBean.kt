/*
 * Each list is read on its own, so an index has to be drawn within that list's size: index 20 fits
 * details, which has 29 entries, but not location, which has 19. The lists are built per instance
 * from the shared avatar and nickname pool plus literals.
 */
package com.norratix.guigeinvisiblebrowser.data.bean

import com.norratix.guigeinvisiblebrowser.util.AvatarNicknamePool

/**
 * The sample pieces the video page combines at random into its comments: 30 names, 30 avatars,
 * 29 comment texts, 19 places and 27 times.
 */
class CommentDeatilBean {

    val names: List<String> = AvatarNicknamePool.nickNames + listOf(
        "小鱼儿", "阳光男孩", "云淡风轻", "可乐加冰", "夜猫子",
        "小确幸", "大白", "橘子汽水", "路人甲", "风吹麦浪"
    )

    /**
     * Steps through the pool by remainder so there are always 30 icons: with a pool of 12, index
     * 13 takes pool entry 1. An empty pool makes the remainder throw ArithmeticException.
     */
    val icons: List<Int> = List(30) { AvatarNicknamePool.faceResIds[it % AvatarNicknamePool.faceResIds.size] }

    val details: List<String> = listOf(
        "太好看了", "笑死我了", "这个必须点赞", "看了好几遍", "拍得真好",
        "求背景音乐", "学到了", "太真实了", "哈哈哈哈哈", "支持一下",
        "好有意思", "这是在哪里拍的", "第一次刷到", "收藏了", "分享给朋友了",
        "厉害厉害", "好可爱啊", "每天都来看", "有创意", "画面好美",
        "不错不错", "再来一个", "看饿了", "好治愈", "这也太强了",
        "期待下一期", "已关注", "看完心情好多了", "绝了"
    )

    val location: List<String> = listOf(
        "北京", "上海", "广东", "浙江", "江苏", "四川", "湖北", "湖南", "山东", "河南",
        "福建", "陕西", "重庆", "天津", "辽宁", "安徽", "江西", "云南", "广西"
    )

    /**
     * Ordered from the newest label to the oldest.
     */
    val time: List<String> = listOf(
        "刚刚", "1分钟前", "2分钟前", "3分钟前", "5分钟前", "8分钟前", "10分钟前", "15分钟前", "20分钟前",
        "30分钟前", "40分钟前", "1小时前", "2小时前", "3小时前", "5小时前", "8小时前", "12小时前", "昨天",
        "2天前", "3天前", "4天前", "5天前", "6天前", "1周前", "2周前", "3周前", "1个月前"
    )
}
