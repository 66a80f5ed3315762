/*
 * Robolectric tests drive the privacy video vault through its list page. Each test seeds the vault
 * with `open`, which writes one file per name into the app's external `Test/VIDEO` folder and
 * saves a `PrivacyVideo` row for it. `open` then starts the list fragment in a
 * `FragmentAttachActivity` and waits until the view model lists the names in order. From there a
 * test taps on-screen labels, rows and dialog buttons, and checks three things: the LitePal rows,
 * the files in the vault or in public storage, and the toasts. `GlobalContext.stop` runs after
 * every test so the next test does not find the previous one's Koin context still running.
 */
package com.norratix.guigeinvisiblebrowser.module.privacy_video

import com.norratix.guigeinvisiblebrowser.waitFor
import com.norratix.guigeinvisiblebrowser.tap
import com.norratix.guigeinvisiblebrowser.withText
import android.Manifest
import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.norratix.guigeinvisiblebrowser.R
import com.norratix.guigeinvisiblebrowser.data.bean.PrivacyVideo
import com.norratix.guigeinvisiblebrowser.module.privacy_video.video_player.VideoPlayerActivity
import com.welsalia.base.arch.PageState
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.modulecommon.base.FragmentAttachActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The privacy video vault: importing picked videos and playing one, and renaming, deleting and exporting from its select bar. */
@RunWith(RobolectricTestRunner::class)
class PrivacyVideoJobTest {

    /**
     * The directory that imports copy into and that `open` seeds; the `!!` fails the test at
     * construction if external storage is unavailable.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val vault = app.getExternalFilesDir("Test/VIDEO")!!

    /**
     * Stops any global Koin application after each test so the next test starts without one.
     */
    @After
    fun stopKoin() {
        GlobalContext.stop()
    }

    /** The vault page, with [names] imported before it opens. */
    private fun open(vararg names: String): FragmentActivity {
        // Each seeded file's content is its own name, so a later read proves which video a file
        // came from: after a rename the file still reads "b.mp4".
        names.forEachIndexed { i, name ->
            val file = File(vault, name).apply { writeText(name) }
            // The index becomes the row id and `/sdcard/<name>` the recorded source path; `save()`
            // returning false fails the test before the page opens.
            assertTrue(PrivacyVideo(i.toLong(), "/sdcard/$name", file.absolutePath, name).save())
        }
        // The fragment to show is named by class in the launcher extra rather than started
        // directly.
        val intent = Intent(app, FragmentAttachActivity::class.java)
            .putExtra(FragmentLauncher.EXTRA_FRAGMENT, PrivacyVideoListFragment::class.java.name)
        // `setup()` takes the activity through create, start and resume, so the fragment is
        // attached and loading by the time it returns.
        val page = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        // Waits until the list equals the seeded names in seeding order, so later indexes such as
        // row 1 refer to the second name.
        waitFor { listed(page) == names.toList() }
        return page
    }

    /**
     * The host holds a single fragment, the list page, at index 0.
     */
    private fun model(page: FragmentActivity) = (page.supportFragmentManager.fragments[0] as PrivacyVideoListFragment).mViewModel

    /**
     * Null until the view model's first load has published a list.
     */
    private fun listed(page: FragmentActivity) = model(page).listData.value?.map { it.imgName }

    private fun row(page: FragmentActivity, position: Int): View {
        // Measuring and laying out at a fixed 1080×1920 makes the RecyclerView bind its rows;
        // without a layout pass `findViewHolderForAdapterPosition` returns null and the `!!`
        // throws.
        val rows = page.findViewById<RecyclerView>(R.id.recyclerView)!!.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        return rows.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Select mode ticks the first video; the user unticks it and ticks the second. */
    private fun select(page: FragmentActivity) {
        page.window.decorView.withText("编辑").tap()
        row(page, 0).tap()
        row(page, 1).tap()
    }

    /**
     * Taps a button in whichever dialog was shown last; the `!!` fails the test if that dialog has
     * no such button.
     */
    private fun confirm(button: Int) = ShadowDialog.getLatestDialog().findViewById<View>(button)!!.tap()

    @Test
    fun twoPickedVideosAreCopiedIntoTheVaultAndListed() {
        // Grants both the older storage permissions and the newer per-media read permissions
        // before the import tap.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val page = open()
        (page.window.decorView.withText("导入").parent as View).tap()
        // Peeks without consuming, so the next line can still take the started intent.
        waitFor { shadowOf(page).peekNextStartedActivity() != null }
        // `nextStartedActivity` consumes the intent, so a later read in this test sees only
        // activities started after it.
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)

        // The user picks two videos in the picker; the sources are kept.
        val picked = listOf("one.mp4", "two.mp4").map { File(app.cacheDir, it).apply { writeText("video $it") } }
        // Hands the picker's result straight to the result listener held in the selector's shared
        // config, as the picker would on finishing, so no picker screen is needed.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(ArrayList(picked.map { LocalMedia.generateLocalMedia(it.absolutePath, "video/mp4") }))
        // Both copies saved, and the question about the sources asked (its dialog comes on a later turn of the looper).
        waitFor { LitePal.findAll(PrivacyVideo::class.java).size == 2 && ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.dialogClose) != null }
        // Answers the source question with the close button, the choice that leaves the picked
        // files in the cache.
        confirm(R.id.dialogClose)
        // The page refreshes its list on its own after the import; two entries means both copies
        // are listed.
        waitFor { listed(page)?.size == 2 }

        // Compared as sets because this test does not fix the order of the two imported entries.
        assertEquals(setOf("one.mp4", "two.mp4"), listed(page)!!.toSet())
        // Each vault copy holds its source's bytes, e.g. "video one.mp4" in both the cache file
        // and the vault file.
        picked.forEach { assertEquals(it.readText(), File(vault, it.name).readText()) }
        // Row 1 must show the name that the view model lists at index 1.
        row(page, 1).withText(listed(page)!![1]!!)

        // A tap on a video plays its vault file; the player's back button closes it.
        row(page, 1).tap()
        // The tap on row 1 started the player; its intent is taken here.
        val intent = shadowOf(page).nextStartedActivity
        // The player is given the vault copy's path, not the `/sdcard` source path.
        assertEquals(File(vault, listed(page)!![1]!!).absolutePath, intent.getStringExtra("BUNDLE_PLAYER_URL"))
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        (player.findViewById<View>(R.id.playerView)!!.parent as ViewGroup).getChildAt(1).tap()
        // The back control, the second child of the player view's parent, finishes the player
        // activity.
        assertTrue(player.isFinishing)
    }

    @Test
    fun anImportEndsWhenOneOfTwoPickedFilesFailsToCopy() {
        val page = open()
        // `gone.mp4` is never written, so copying the second pick fails while the first succeeds.
        val picked = listOf(File(app.cacheDir, "one.mp4").apply { writeText("video one") }, File(app.cacheDir, "gone.mp4"))
        // Builds the import callback directly with the page's fragment and the vault folder,
        // bypassing the picker.
        ImportResultVariantCallback(page.supportFragmentManager.fragments[0] as PrivacyVideoListFragment, vault)
            .onResult(ArrayList(picked.map { LocalMedia.generateLocalMedia(it.absolutePath, "video/mp4") }))
        // The copied file's row stays saved, and the page leaves its loading state and returns to
        // `Normal` instead of staying stuck.
        waitFor { LitePal.findAll(PrivacyVideo::class.java).size == 1 && model(page).pageState.value == PageState.Normal }
    }

    @Test
    fun aRenameFromTheSelectBarKeepsTheExtensionAndAFollowingDeleteRemovesTheFile() {
        val page = open("a.mp4", "b.mp4")
        val root = page.window.decorView
        select(page)
        // Renaming comes from the select bar while only the second video is ticked.
        root.withText("重命名").tap()
        val rename = ShadowDialog.getLatestDialog()
        // The latest dialog must be the rename dialog, shown by its title text.
        rename.window!!.decorView.withText("重命名")
        // Confirming with an empty field is refused with a toast, and the dialog stays open for
        // the next input.
        rename.findViewById<View>(R.id.dialogNotarize)!!.tap()
        assertEquals("重命名不可为空", ShadowToast.getTextOfLatestToast())
        // Only the base name is typed; the list shows "clip.mp4", so the old extension was put
        // back on.
        rename.findViewById<EditText>(R.id.content)!!.setText("clip")
        rename.findViewById<View>(R.id.dialogNotarize)!!.tap()
        waitFor { listed(page) == listOf("a.mp4", "clip.mp4") }

        // The second saved row is the seeded "b.mp4" video, now renamed.
        val renamed = LitePal.findAll(PrivacyVideo::class.java)[1]
        assertEquals(File(vault, "clip.mp4").absolutePath, renamed.imgUrl)
        // The recorded source path is renamed too: `/sdcard/b.mp4` becomes `/sdcard/clip.mp4`.
        assertEquals("/sdcard/clip.mp4", renamed.imgInitialUrl)
        // The renamed file still holds "b.mp4", so the file was moved rather than recreated.
        assertEquals("b.mp4", File(renamed.imgUrl!!).readText())
        assertFalse(File(vault, "b.mp4").exists())

        // The refresh ended select mode; selecting all and deleting removes every file.
        root.withText("编辑").tap()
        (root.withText("全选").parent as View).tap()
        // Deleting acts on every ticked video, which after select-all is both.
        root.withText("删除").tap()
        confirm(R.id.dialogNotarize)
        waitFor { listed(page) == emptyList<String>() }
        // Deleting removes the vault files as well as the list entries.
        assertFalse(File(vault, "clip.mp4").exists())
        assertFalse(File(vault, "a.mp4").exists())
    }

    @Test
    fun aRenameToTheNameOfAnotherVideoIsRefused() {
        val page = open("a.mp4", "b.mp4")
        select(page)
        page.window.decorView.withText("重命名").tap()
        val rename = ShadowDialog.getLatestDialog()
        // "a" gains the extension and becomes "a.mp4", which is the first video's name.
        rename.findViewById<EditText>(R.id.content)!!.setText("a")
        rename.findViewById<View>(R.id.dialogNotarize)!!.tap()
        assertEquals("文件夹已存在", ShadowToast.getTextOfLatestToast())
        // A refused rename leaves both rows' vault paths exactly as seeded.
        assertEquals(listOf("a.mp4", "b.mp4").map { File(vault, it).absolutePath }, LitePal.findAll(PrivacyVideo::class.java).map { it.imgUrl })
    }

    @Test
    fun anExportedVideoGoesToTheMoviesFolderAndLeavesTheVault() {
        val page = open("a.mp4", "b.mp4")
        // Select mode starts with the first video ticked.
        page.window.decorView.withText("编辑").tap()
        // Export acts on the one video ticked when select mode opened.
        page.window.decorView.withText("导出").tap()
        confirm(R.id.dialogNotarize)
        // The exported video leaves the list and the other video stays.
        waitFor { listed(page) == listOf("b.mp4") }
        // Exports land in the shared public Movies directory.
        val movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
        // The exported copy keeps the content that `open` wrote, which is the video's name.
        assertEquals("a.mp4", File(movies, "a.mp4").readText())
        assertFalse(File(vault, "a.mp4").exists())
    }
}
