package com.hfybl.mobilephonesynchronizationassistant.ui.base.select

/**
 * Selection mode of a select adapter.
 */
enum class SelectModel {
    none, single, multiple
}
