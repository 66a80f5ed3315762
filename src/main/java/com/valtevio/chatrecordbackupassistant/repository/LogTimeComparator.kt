/*
 * Sorts log entries by ascending time, so that earlier entries come first.
 */
package com.valtevio.chatrecordbackupassistant.repository

import com.valtevio.chatrecordbackupassistant.model.LogInfoEntity

/** Orders log entries oldest first. */
class LogTimeComparator : Comparator<LogInfoEntity> {
    override fun compare(a: LogInfoEntity, b: LogInfoEntity): Int = a.time.compareTo(b.time)
}
