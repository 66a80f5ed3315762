package com.norratix.guigeinvisiblebrowser.module.privacy_video

import com.norratix.guigeinvisiblebrowser.waitFor
import android.view.LayoutInflater
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.bean.PrivacyVideo
import com.norratix.guigeinvisiblebrowser.databinding.DialogHintLayout3Binding
import com.norratix.guigeinvisiblebrowser.databinding.DialogHintLayout3BindingImpl
import com.rainy.dialog.CommonBindDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The privacy video vault: its list of imported videos and renaming one from the rename dialog. */
@RunWith(RobolectricTestRunner::class)
class PrivacyVideoJobTest {

    @After
    fun stopKoin() {
        GlobalContext.stop()
    }

    @Test
    fun theVaultListsItsVideosAndARenameKeepsTheExtensionAndMovesTheFile() {
        val app = RuntimeEnvironment.getApplication()
        val dir = app.getExternalFilesDir("Test/VIDEO")!!
        listOf("a.mp4", "b.mp4").forEachIndexed { i, name ->
            val file = File(dir, name).apply { writeText(name) }
            assertTrue(PrivacyVideo(i.toLong(), "/sdcard/$name", file.absolutePath, name).save())
        }
        val vm = PrivacyVideoListViewModel(app)
        vm.onFetchData()
        waitFor { vm.listData.value != null }
        assertEquals(listOf("a.mp4", "b.mp4"), vm.listData.value!!.map { it.imgName })

        // The rename dialog's confirm button with "clip" typed in: the extension is kept.
        val binding = DialogHintLayout3BindingImpl(null, LayoutInflater.from(app).inflate(R.layout.dialog_hint_layout_3, null))
        binding.content.setText("clip")
        var refreshed = false
        RenameConfirmClickListener(binding, CommonBindDialog<DialogHintLayout3Binding>(), vm, vm.dataList[0], null) {
            refreshed = true
        }.onClick(binding.dialogNotarize)
        waitFor { refreshed }

        val renamed = LitePal.findAll(PrivacyVideo::class.java)[0]
        assertEquals("clip.mp4", renamed.imgName)
        assertEquals(File(dir, "clip.mp4").absolutePath, renamed.imgUrl)
        assertEquals("/sdcard/clip.mp4", renamed.imgInitialUrl)
        assertEquals("a.mp4", File(renamed.imgUrl!!).readText())
        assertFalse(File(dir, "a.mp4").exists())
    }
}
