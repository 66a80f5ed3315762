/*
 * Builds the log list, sorted by LogTimeComparator, but only when the app runs on the "test"
 * channel; any other channel gets an empty list. On that channel it takes the repository's
 * in-memory logs and adds the entries parsed from the cached JSON string.
 */
package com.valtevio.chatrecordbackupassistant.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.AhzyUserHelper
import com.valtevio.chatrecordbackupassistant.app.MyApplication
import com.valtevio.chatrecordbackupassistant.model.LogInfoEntity
import com.valtevio.chatrecordbackupassistant.repository.LogInfoRepository
import com.valtevio.chatrecordbackupassistant.repository.LogTimeComparator
import com.valtevio.chatrecordbackupassistant.util.MoshiHolder
import com.squareup.moshi.Types

class LogInfoViewModel(app: Application) : BaseViewModel(app) {
    val logs = MutableLiveData<List<LogInfoEntity>>()

    override fun initData() {
        // Logs are only listed on the "test" channel
        logs.value = if (AhzyUserHelper.getChannel(MyApplication.content) == "test") {
            val localLogs = LogInfoRepository.logList
            // Delegated to the repository property, so each read of cached calls logJson's getter
            // again.
            val cached by LogInfoRepository::logJson
            if (cached.isNotEmpty()) {
                // Parses the cached JSON as a List<LogInfoEntity>; a null result adds nothing.
                MoshiHolder.moshi.value.adapter<List<LogInfoEntity>>(
                    Types.newParameterizedType(List::class.java, LogInfoEntity::class.java)
                ).fromJson(cached)?.let { localLogs.addAll(it) }
            }
            // Returns a new sorted list; an entry found in both sources appears twice.
            localLogs.sortedWith(LogTimeComparator())
        } else {
            emptyList()
        }
    }
}
