package com.welsalia.common.module.main

/** The set-password page names the page click listener so. */
typealias MainClickListener = MainPageClickListener
