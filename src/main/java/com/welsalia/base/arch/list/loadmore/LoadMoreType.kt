package com.welsalia.base.arch.list.loadmore

/**
 * How a list asks for its next page: never, or by itself when scrolled to the end.
 */
enum class LoadMoreType {
    NONE,
    AUTO
}
