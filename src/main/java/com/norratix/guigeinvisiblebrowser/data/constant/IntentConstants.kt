/*
 * Gathers string keys, grouped loosely by topic, so code that stores a value and code that reads
 * it use the same spelling.
 */
package com.norratix.guigeinvisiblebrowser.data.constant

object IntentConstants {
    const val HINT_TEXT = "hint_text"
    const val URL = "url"
    const val TYPE = "type"
    const val NEWSLIST = "newslist"
    const val POSITION = "position"
    const val NAV = "nav"
    const val NAME = "name"
    const val SELECT_TYPE = "select_type"

    const val INTENT_VIDEO_TYPE_NAME = "intent_video_type_name"
    const val INTENT_VIDEO_TYPE_ID = "intent_video_type_id"
    const val INTENT_SEARCH_TITLE = "intent_search_title"
    /**
     * Unlike most keys here, this value is upper case, so lookups must match it exactly as
     * written.
     */
    const val BUNDLE_PLAYER_URL="BUNDLE_PLAYER_URL"
    /**
     * 视频跳转
     */

    const val INTENT_PLAY_VIDEO_ID = "intent_play_video_id"
    const val INTENT_PLAY_VIDEO_TITLE = "intent_play_video_title"
    const val INTENT_PLAY_VIDEO_PATH = "intent_play_video_path"
    const val INTENT_VIDEO_DETAIL_ID = "intent_video_detail_id"
    const val INTENT_PAGE_VIDEO_DATA = "intent_page_video_data"
    const val INTENT_PAGE_VIDEO_INDEX = "intent_page_video_index"

    /**
     * This key differs from INTENT_VIDEO_TYPE_ID by one underscore in both name and value, so the
     * two are separate keys.
     */
    const val INTENT_VIDEOTYPE_ID="intent_videotype_id"
    const val INTENT_VIDEOTYPE_PAGE_INDEX="intent_videotype_page_index"

    /**
     * 小说(reader)
     */
    const val NOVEL_DATA="NOVEL_DATA"
    /**
     * The novel keys use values identical to their upper-case names.
     */
    const val NOVEL_URL="NOVEL_URL"
    const val NOVEL_TYPE="NOVEL_TYPE"

}
