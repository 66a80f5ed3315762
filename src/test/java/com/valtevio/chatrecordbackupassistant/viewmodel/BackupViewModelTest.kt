/*
 * Drives the backup feature through its screens and also directly. The UI tests launch
 * HomeFragment inside FragmentAttachActivity, tap into the backup or records screen, and use the
 * shared helpers openStarted, tapText, withText and waitFor. Backed-up files live under the app's
 * external cache in backup/ followed by the app's folder name. The other tests take
 * BackupViewModel from Koin, pair the adapter's selectAll with SelectedFilesFilter, and run
 * ExportFilesAction without any screen. A finished backup is read from the app-wide view model's
 * status LiveData turning to 1.
 */
package com.valtevio.chatrecordbackupassistant.viewmodel

import android.app.Activity
import android.app.AppOpsManager
import android.content.pm.PermissionGroupInfo
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import com.norratix.guigeinvisiblebrowser.openStarted
import com.norratix.guigeinvisiblebrowser.tapText
import com.norratix.guigeinvisiblebrowser.withText
import com.norratix.guigeinvisiblebrowser.waitFor
import com.valtevio.chatrecordbackupassistant.R
import com.valtevio.chatrecordbackupassistant.ui.fragment.HomeFragment
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.modulecommon.base.FragmentAttachActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.valtevio.chatrecordbackupassistant.app.MyApplication
import com.valtevio.chatrecordbackupassistant.model.BackupFile
import com.valtevio.chatrecordbackupassistant.model.FileType
import com.valtevio.chatrecordbackupassistant.ui.adapter.AudioAdapter
import com.valtevio.chatrecordbackupassistant.util.setItems
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The backup module's file jobs: back up the chosen chat files from the backup screen, delete a tapped file from the records, list the backup by kind, select all, export. */
@RunWith(RobolectricTestRunner::class)
class BackupViewModelTest {

    /**
     * JUnit gives each test a fresh directory and deletes it afterwards.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun stopKoin() {
        GlobalContext.stop()
    }

    /**
     * Each file's content is its own name, so a copy can later be checked against the name alone.
     */
    private fun file(name: String) = tmp.newFile(name).apply { writeText(name) }

    @Test
    fun theBackupScreenCopiesEveryKindAfterSelectAllAndTheChatFilesStay() {
        val app = RuntimeEnvironment.getApplication()
        // Adds an external storage directory to the shadow environment before any path under
        // external storage is built.
        ShadowEnvironment.addExternalDir("sdcard")
        // Registers the storage permission group with the shadow package manager before the
        // screen's permission flow runs.
        shadowOf(app.packageManager).addPermissionGroupInfo(PermissionGroupInfo().apply { name = "android.permission-group.STORAGE" })
        // Sets the all-files-access app op for this app's uid and package. The test starts at
        // MODE_DEFAULT, which the screen treats as missing access, and switches to MODE_ALLOWED
        // while the settings page is open.
        fun allFilesAccess(mode: Int) = app.getSystemService(AppOpsManager::class.java)!!
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)
        allFilesAccess(AppOpsManager.MODE_DEFAULT)
        // The sources sit in a QQ folder under the public chat-files directory, where the QQ
        // backup screen finds them.
        val received = File(Environment.getExternalStoragePublicDirectory(BackupViewModel.CHAT_FILES_DIR), "QQ")
        val sources = listOf(File(received, "a.jpg"), File(received, "b.pdf"))
        sources.forEach { it.parentFile!!.mkdirs(); it.writeText(it.name) }
        val backups = mutableListOf<Int>()
        // observeForever can deliver the current value at once, so the list is cleared to count
        // only statuses posted by this backup.
        MyApplication.getAppViewModel().status.observeForever { backups.add(it) }
        backups.clear()

        val intent = Intent(app, FragmentAttachActivity::class.java)
            .putExtra(FragmentLauncher.EXTRA_FRAGMENT, HomeFragment::class.java.name)
        val tab = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        // The QQ entry on the home tab starts the backup screen.
        tab.findViewById<View>(R.id.tv_backup_qq)!!.performClick()
        val screen = openStarted()
        // Without storage access only its row shows: its reason dialog, then the settings page allows it.
        val row = screen.window.decorView.withText("开启存储权限")
        assertTrue(row.isShown && !screen.window.decorView.withText("全选").isShown)
        row.performClick()
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        // Confirming the dialog starts a settings activity for a result. The test grants the op
        // and then answers with RESULT_OK, as a user returning with access would.
        val settings = shadowOf(screen).nextStartedActivityForResult
        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_OK, null)
        // Lets the screen handle the result before checking that the permission row has gone.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!row.isShown)
        tapText(screen.window.decorView, "全选")
        tapText(screen.window.decorView, "立即备份")
        // tv_ad is pressed in the most recent dialog, the one that 立即备份 opened.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ad)!!.performClick()
        // Runs main-looper tasks scheduled up to four seconds ahead before polling the status.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        waitFor { backups.isNotEmpty() }

        // The whole backup posts exactly one status, 1, and nothing else.
        assertEquals(listOf(1), backups)
        val dir = File(app.externalCacheDir, "backup/QQ")
        // Both kinds land in the cache's backup/QQ folder, and the sources keep their content, so
        // the backup copies rather than moves.
        assertEquals(listOf("a.jpg", "b.pdf"), dir.list()!!.sorted())
        assertTrue(sources.all { it.readText() == it.name })
    }

    @Test
    fun aFileTappedInTheBackupRecordsIsDeletedThere() {
        val app = RuntimeEnvironment.getApplication()
        // The records are created directly in the cache folder that the records screen lists.
        val dir = File(app.externalCacheDir, "backup/QQ").apply { mkdirs() }
        val kept = File(dir, "a.txt").apply { writeText("a") }
        val tapped = File(dir, "b.txt").apply { writeText("b") }
        val intent = Intent(app, FragmentAttachActivity::class.java)
            .putExtra(FragmentLauncher.EXTRA_FRAGMENT, HomeFragment::class.java.name)
        val tab = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        tab.findViewById<View>(R.id.tv_backup_history)!!.performClick()
        val records = openStarted().window.decorView
        (records.withText("文件").parent as View).performClick()
        // The 文件 tab is pressed through its parent view; a second of main-looper time passes
        // before b.txt is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tapText(records, "b.txt")
        tapText(records, "删除")
        // The delete confirmation is a popup window, not a dialog, so it is reached through the
        // shadow application's latest popup.
        shadowOf(app).latestPopupWindow!!.contentView.findViewById<View>(R.id.tv_delete_confirm)!!.performClick()
        // The file's absence is polled rather than checked at once.
        waitFor { !tapped.exists() }

        // Only the tapped file goes; its neighbour in the same folder stays.
        assertTrue(!tapped.exists() && kept.exists())
    }

    @Test
    fun theRecordsHideTheEmptyLabelOnceTheChosenAppHasFiles() {
        val app = RuntimeEnvironment.getApplication()
        // Only WeiXin has a backup file, so the app selected when the screen opens shows the empty
        // label until 微信 is chosen.
        File(app.externalCacheDir, "backup/WeiXin").apply { mkdirs() }.resolve("a.jpg").writeText("a")
        val intent = Intent(app, FragmentAttachActivity::class.java)
            .putExtra(FragmentLauncher.EXTRA_FRAGMENT, HomeFragment::class.java.name)
        val tab = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        tab.findViewById<View>(R.id.tv_backup_history)!!.performClick()
        val records = openStarted().window.decorView
        shadowOf(Looper.getMainLooper()).idle()
        val empty = records.findViewById<View>(R.id.tv_empty)!!
        assertTrue(empty.isShown)
        val weChat = ArrayList<View>()
        // The 微信 entry is matched by its content description as well as its text.
        records.findViewsWithText(weChat, "微信", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        weChat[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(!empty.isShown)
    }

    @Test
    fun selectedWeChatFilesAreCopiedIntoTheBackupAndListedByKind() {
        // The view model is taken from Koin's global context rather than constructed.
        val vm = GlobalContext.get().get<BackupViewModel>()
        // type 2 selects WeChat, so the copies go to backup/WeiXin.
        vm.restoreState(bundleOf("type" to 2))
        vm.initData()
        // photo is selected directly and note through setAutoSelect; skipped is not selected and
        // must not be copied.
        val photo = BackupFile(file("a.jpg").path, FileType.IMAGE).apply { setSelect(true) }
        val skipped = BackupFile(file("b.jpg").path, FileType.IMAGE)
        val note = BackupFile(file("c.txt").path, FileType.FILE).apply { setAutoSelect() }
        vm.imageFiles.value = listOf(photo, skipped)
        vm.documentFiles.value = listOf(note)
        // Resetting the status to 0 makes the wait below see only this backup's result.
        MyApplication.getAppViewModel().status.value = 0

        vm.startBackup()
        waitFor { MyApplication.getAppViewModel().status.value == 1 }

        val dir = File(vm.app.externalCacheDir, "backup/WeiXin")
        assertEquals(listOf("a.jpg", "c.txt"), dir.list()!!.sorted())
        // loadFiles reads the backup folder back and sorts it by kind: the jpg becomes an image
        // and the txt a document.
        vm.loadFiles()
        assertEquals(listOf("a.jpg"), vm.imageFiles.value!!.map { File(it.filePath).name })
        assertEquals(listOf("c.txt"), vm.documentFiles.value!!.map { File(it.filePath).name })
        assertTrue(vm.videoFiles.value!!.isEmpty() && vm.audioFiles.value!!.isEmpty())
        assertEquals("备份成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun selectAllMarksEveryListedFileAndClearsThemAgain() {
        val files = listOf(BackupFile("a.mp3", FileType.AUDIO), BackupFile("b.amr", FileType.AUDIO))
        // The adapter's type is the ordinal of FileType.AUDIO.
        val adapter = AudioAdapter(FileType.AUDIO.ordinal)
        adapter.setItems(files)
        adapter.selectAll(true)
        // selectAll sets the flag on the same BackupFile objects the list holds, so the filter
        // returns all of them, in order.
        assertEquals(files, SelectedFilesFilter(MutableLiveData(files)))
        adapter.selectAll(false)
        // selectAll(false) clears the flag on every file again.
        assertTrue(SelectedFilesFilter(MutableLiveData(files)).isEmpty())
    }

    @Test
    fun exportPutsEachKindInItsOwnFolder() {
        val out = tmp.newFolder("out")
        // Arguments are images, the output root, the sub-path, an empty fourth list, audio, then
        // documents; each kind gets its own folder under out/App/QQ.
        val ok = ExportFilesAction(
            listOf(BackupFile(file("p.png").path, FileType.IMAGE)), out, "App/QQ",
            emptyList(), listOf(BackupFile(file("v.amr").path, FileType.AUDIO)),
            listOf(BackupFile(file("d.pdf").path, FileType.FILE))
        ).run()
        assertTrue(ok)
        // File names are kept, and only the kind folder is added below the given path.
        assertTrue(File(out, "App/QQ/image/p.png").isFile)
        assertTrue(File(out, "App/QQ/audio/v.amr").isFile)
        assertTrue(File(out, "App/QQ/file/d.pdf").isFile)
        // A kind that fails fails the export, though the last kind copies.
        assertFalse(ExportFilesAction(
            listOf(BackupFile(File(tmp.root, "gone.png").path, FileType.IMAGE)), out, "App/QQ",
            emptyList(), emptyList(), listOf(BackupFile(file("e.pdf").path, FileType.FILE))
        ).run())
    }
}
