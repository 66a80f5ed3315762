/*
 * Checks LogInfoViewModel.initData against the shared LogInfoRepository, which holds this run's
 * entries in logList and earlier ones as a JSON array string in logJson. Under the test channel
 * both are merged and sorted by time, ascending; under the official channel the list is empty. The
 * repository's fields outlive a test, so clear empties both.
 */
package com.valtevio.chatrecordbackupassistant.viewmodel

import android.app.Application
import androidx.core.os.bundleOf
import org.robolectric.RuntimeEnvironment
import com.valtevio.chatrecordbackupassistant.model.LogInfoEntity
import com.valtevio.chatrecordbackupassistant.repository.LogInfoRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The log list: only the "test" channel lists the logs, this run's and the cached ones, oldest first. */
@RunWith(RobolectricTestRunner::class)
class LogInfoViewModelTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun clear() {
        LogInfoRepository.logList.clear()
        LogInfoRepository.logJson = ""
        GlobalContext.stop()
    }

    /**
     * The channel is read from the CHANNEL meta-data of the app's manifest entry, so the test
     * rewrites it in the shadow package info.
     */
    private fun channel(name: String) {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData = bundleOf("CHANNEL" to name)
    }

    @Test
    fun testChannelMergesCachedLogsInTimeOrderOtherChannelsListNone() {
        LogInfoRepository.logList.add(LogInfoEntity(300, "now"))
        LogInfoRepository.logJson = """[{"time":200,"content":"b"},{"time":100,"content":"a"}]"""
        val vm = LogInfoViewModel(app)

        channel("test")
        vm.initData()
        // Times 100, 200 and 300 give a, b, now, even though the JSON lists b before a.
        assertEquals(listOf("a", "b", "now"), vm.logs.value!!.map { it.content })

        channel("official")
        // The same view model is reused; initData replaces the list rather than adding to it.
        vm.initData()
        assertTrue(vm.logs.value!!.isEmpty())
    }
}
