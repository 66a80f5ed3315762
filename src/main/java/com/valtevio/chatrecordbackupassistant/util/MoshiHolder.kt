package com.valtevio.chatrecordbackupassistant.util

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** The module's one Moshi, built on first use, reading Kotlin classes. */
object MoshiHolder {
    val moshi = lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
}
