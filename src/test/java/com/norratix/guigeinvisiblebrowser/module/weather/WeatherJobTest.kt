/*
 * Robolectric tests of the city list and city picker, run against a local content server with no
 * cities saved at the start. Helpers read each on-screen row as its visible texts joined by
 * spaces, and tap a row by its leading text. `openCityScreen` takes the picker's intent from the
 * activities the list started, and `search` types into the picker's field and waits out its
 * debounce. The locating test sets a fixed GPS fix on the location service of the context held by
 * the app's location client, and the `DistrictGeocoder` shadow supplies the district name.
 */
package com.norratix.guigeinvisiblebrowser.module.weather

import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norratix.guigeinvisiblebrowser.ContentServerRule
import com.norratix.guigeinvisiblebrowser.R
import com.amap.api.location.AMapLocationClient
import com.norratix.guigeinvisiblebrowser.util.LocationClientManager
import com.norratix.guigeinvisiblebrowser.util.PickedRegionSaver
import com.norratix.guigeinvisiblebrowser.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The weather screens: picking cities from the bundled region list, the city list with each city's forecast, locating. */
@RunWith(RobolectricTestRunner::class)
class WeatherJobTest {

    @get:Rule
    val server = ContentServerRule()

    @Before
    fun noCityPicked() {
        // Clears the saved city list before each test so one test's picks don't show in the next.
        PickedRegionSaver.saveList(emptyList())
    }

    /**
     * `first()` throws if no view in the window shows the text.
     */
    private fun Activity.withText(text: String): View =
        ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first()

    /** The shown texts of each row on screen, joined by spaces. */
    private fun RecyclerView.rowTexts(): List<String> {
        // A layout pass binds the rows before they are read.
        measure(0, 0)
        layout(0, 0, 1080, 1920)
        // Assumes each row is a `ViewGroup` whose children are all `TextView`s; gone or invisible
        // texts are skipped.
        return (0 until childCount).map { getChildAt(it) as ViewGroup }.map { row ->
            (0 until row.childCount).map { row.getChildAt(it) as TextView }.filter { it.visibility == View.VISIBLE }.joinToString(" ") { it.text }
        }
    }

    private fun RecyclerView.tap(text: String) {
        // Waits because the rows may still be loading.
        waitFor { rowTexts().any { it.startsWith(text) } }
        val position = rowTexts().indexOfFirst { it.startsWith(text) }
        // The index counts on-screen children, the same ones `rowTexts` reads, so it picks the
        // matching row view.
        getChildAt(position).performClick()
    }

    private fun openCityScreen(from: Activity): CityActivity {
        // Takes started activities one by one until the picker's; the sequence stops at null, so
        // `first` throws if the picker was never started.
        val intent = generateSequence { shadowOf(from).nextStartedActivity }.first { it.component?.className == CityActivity::class.java.name }
        val city = Robolectric.buildActivity(CityActivity::class.java, intent).setup().get()
        // The screen is usable once its hot-city list has items.
        waitFor { (city.findViewById<RecyclerView>(R.id.rvHot)!!.adapter?.itemCount ?: 0) > 0 }
        return city
    }

    /** Types into the search field and waits out its debounce; the results list. */
    private fun search(city: CityActivity, text: String): RecyclerView {
        // The search field is the first child of the first sibling of the results list.
        val bar = city.findViewById<View>(R.id.rvQuery)!!.let { (it.parent as ViewGroup).getChildAt(0) as ViewGroup }
        (bar.getChildAt(0) as EditText).setText(text)
        // Advances the main looper 300 ms so the debounced search runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        return city.findViewById<RecyclerView>(R.id.rvQuery)!!
    }

    @Test
    fun twoCitiesAddedFromTheCityScreenShowTheirForecastAndOneIsDeleted() {
        val list = Robolectric.buildActivity(CityListActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)!!

        list.withText("添加").performClick()
        val first = openCityScreen(list)
        first.findViewById<RecyclerView>(R.id.rvHot)!!.tap("南京市")
        // Picking a city closes the picker.
        assertTrue(first.isFinishing)

        list.withText("添加").performClick()
        val second = openCityScreen(list)
        // A search with no match leaves the results empty.
        assertEquals(0, search(second, "火星").adapter!!.itemCount)
        search(second, "西湖").tap("西湖区")
        assertTrue(second.isFinishing)

        // Each row ending in "°" means its forecast arrived for both cities.
        waitFor { rows.rowTexts().let { it.size == 2 && it.all { row -> row.endsWith("°") } } }
        // The later pick is listed first.
        assertEquals(listOf("西湖区", "南京市"), PickedRegionSaver.listFlow.value.map { it.name })
        // Each row is three space-separated parts, the last a possibly negative whole number and
        // "°", e.g. "X Y -3°".
        assertTrue(rows.rowTexts().all { it.matches(Regex("\\S+ \\S+ -?\\d+°")) })

        // In edit mode, tapping a row deletes that city instead of opening it.
        list.withText("编辑").performClick()
        rows.tap("南京市")
        // Only the other city's region code is left.
        assertEquals(listOf("330106"), PickedRegionSaver.listFlow.value.map { it.code })
        assertTrue(!list.isFinishing)
    }

    @Test
    @Config(shadows = [DistrictGeocoder::class])
    fun aFixIsLocatedAndPickingItSavesItsDistrictWithTheCodeFromTheRegionList() {
        val app = RuntimeEnvironment.getApplication()
        // Set before anything looks up the fix.
        DistrictGeocoder.district = "海淀区"
        // A non-zero time is given to the fix.
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.96; longitude = 116.30; time = 1L }
        // The app's one location client lives as long as the process, here the first test's
        // application: the fix goes to the location service of the context the client was made with.
        AMapLocationClient.f(app)
        // Both calls take the test's application.
        AMapLocationClient.e(app)
        // Reads the private `context` field of the shared client by reflection, since the fix must
        // go to that context's location service.
        val clientContext = AMapLocationClient::class.java.getDeclaredField("context")
            .apply { isAccessible = true }.get(LocationClientManager.client) as Context
        // Makes the fix the last known GPS location on the client's context's location service.
        shadowOf(clientContext.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)

        val from = Robolectric.buildActivity(CityListActivity::class.java).setup().get()
        from.withText("添加").performClick()
        val city = openCityScreen(from)
        // Waits until the picker has a located place to show.
        waitFor { city.mViewModel.location.value != null }
        // Taps the shown district, whose name came from the shadow geocoder.
        city.withText("海淀区").performClick()

        // The saved entry has the district name and the code the region list gives that name.
        assertEquals(listOf("110108" to "海淀区"), PickedRegionSaver.listFlow.value.map { it.code to it.name })
        assertTrue(city.isFinishing)
    }
}
