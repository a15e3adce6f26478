package mobile.android.tribun

import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import mobile.android.tribun.data.UserPreference
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The video jobs (jobs.md §1.2, 10 and 14) against the stand-in backend: the video hub and the older
 * DETAIL_VIDEO page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class VideoJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            StartHarness.backend()
        }
    }

    @After
    fun stop() {
        stopKoin()
    }

    private fun store(name: String) = StartHarness.backend().collection(name).map { it.asJsonObject }
    private fun vods(category: String) =
        store("vods").filter { it["category"].asJsonObject["xid"].asString == category }.sortedByDescending { it["publishedAt"].asString }
    private fun JsonObject.text(key: String) = this[key].asString

    /** Job 10: the hub's tabs are the stored categories; the route's category tab lists that category's stored videos only. */
    @Test
    fun videoHubShowsStoredCategoriesAndTheCategorysVideos() {
        val local = vods("LOCAL_EXP").map { it.text("name") }
        val elsewhere = (vods("VIRAL") + store("lives")).map { it.text("name") }
        val activity = StartHarness.activity(StartHarness.launch("VIDEO?section=LOCAL_EXP"))
        StartHarness.settle(20000) { StartHarness.texts(activity).any { it in local } }
        StartHarness.settle(2000)
        val texts = StartHarness.texts(activity)
        store("videoCategories").forEach { assertTrue("tab ${it.text("name")}: $texts", it.text("name") in texts) }
        assertTrue("a Local Experience video shows: $texts", texts.any { it in local })
        assertFalse("no Viral or live video shows (the Semua tab's rows): $texts", texts.any { it in elsewhere })
    }

    /** Job 14: DETAIL_VIDEO?id= shows the stored video's title and text (to a user with a session). */
    @Test
    fun detailVideoRouteShowsTheStoredVideo() {
        runBlocking { UserPreference(ApplicationProvider.getApplicationContext(), Gson()).saveSession(listOf("session=abc")) }
        val video = store("videos").first()
        val activity = StartHarness.activity(StartHarness.launch("DETAIL_VIDEO?id=${video.text("id")}"))
        StartHarness.settle(15000) { video.text("title") in StartHarness.texts(activity) }
        val texts = StartHarness.texts(activity)
        assertTrue("title: $texts", video.text("title") in texts)
        assertTrue("body: $texts", texts.any { "Banjir rob kembali" in it })
    }
}
