/*
 * Collects shared string keys; as const values they are inlined at compile time wherever used.
 */
package com.norratix.guigeinvisiblebrowser.data.constant

object CommonConstants {
    const val APP_NAME = "app_name"
    const val CALL_SHOW_PATH = "call_show_path"
    const val VERSION = "version"
    const val IS_HOT = "is_hot"
    const val isNightMode = "isNightMode"
    const val ENGINE = "engine"
}
