package com.valtevio.chatrecordbackupassistant.model

/**
 * One entry of the module's log: when it was written ([time], in milliseconds) and its text.
 */
data class LogInfoEntity(val time: Long, val content: String)
