package com.valtevio.chatrecordbackupassistant.repository

import com.valtevio.chatrecordbackupassistant.model.LogInfoEntity

/**
 * The log entries of this run ([logList]) and the entries kept from earlier runs as a JSON list
 * ([logJson], empty when there are none).
 */
object LogInfoRepository {
    val logList: MutableList<LogInfoEntity> = mutableListOf()

    var logJson: String = ""

    /** The log screen's clear action names [logList] recordList and [logJson] textToShare. */
    val recordList get() = logList

    var textToShare by ::logJson
}
