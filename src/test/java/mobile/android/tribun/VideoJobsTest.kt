package mobile.android.tribun

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailVodResponse
import kotlinx.coroutines.runBlocking
import mobile.android.tribun.data.UserPreference
import nbs.nucleo.android_tribun_player.NavigateToCommentAction
import nbs.nucleo.android_tribun_player.TribunNucleoDetailActivity
import nbs.nucleo.android_tribun_player.TribunNucleoDetailVerticalActivity
import nbs.nucleo.android_tribun_player.presentation.comment.CommentVideoActivity
import nbs.nucleo.android_tribun_player.utils.TribunUiState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The video jobs (jobs.md §1.2, 10 to 14) against the stand-in backend: the video hub, the
 * horizontal and the vertical player started from a hub item, the video comments opened from the
 * player, and the older DETAIL_VIDEO page.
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

    /** The activities a test runs itself; they end with the test, as the system would end them. */
    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @After
    fun stop() {
        started.forEach { it.pause().stop().destroy() }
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

    /**
     * Job 11: a horizontal hub item starts the detail player with its xid; the player loads that video
     * from the backend. (Its screen cannot be read here: the player view's live-end MaterialButton fails
     * to inflate on the host, NoSuchFieldError ColorStateListItem_android_lStar in the generated R.)
     */
    @Test
    fun hubItemOpensTheHorizontalPlayerOnTheStoredVideo() {
        val video = vods("LOCAL_EXP").first()
        val player = openFromHub("LOCAL_EXP", video.text("name"), TribunNucleoDetailActivity::class.java)
        assertEquals(video.text("xid"), player.xid)
        settle(player, 20000) { player.viewModel.detailVodResponse.value is TribunUiState.Success }
        val detail = (player.viewModel.detailVodResponse.value as? TribunUiState.Success<TribunDetailVodResponse>)?.data
        assertEquals(video.text("name"), detail?.name)
        assertEquals(video.text("description"), detail?.description)
    }

    /** Job 12: a vertical (shorts) hub item hands its list over through VideoDataRepository to the shorts player. */
    @Test
    fun hubShortOpensTheVerticalPlayerOnTheStoredVideo() {
        val video = vods("VIRAL").first()
        val player = openFromHub("VIRAL", video.text("name"), TribunNucleoDetailVerticalActivity::class.java)
        settle(player, 15000) { video.text("name") in texts(player) }
        assertTrue("shorts title: ${texts(player)}", video.text("name") in texts(player))
    }

    /** Job 13: the player's comment action opens the comment screen, which lists that video's stored comments. */
    @Test
    fun playerCommentActionListsTheVideosStoredComments() {
        val video = vods("LOCAL_EXP").first()
        val mine = store("videoComments").filter { it.text("video_xid") == video.text("xid") }.map { it.text("comment_text") }
        val others = store("videoComments").filter { it.text("video_xid") != video.text("xid") }.map { it.text("comment_text") }
        val player = openFromHub("LOCAL_EXP", video.text("name"), TribunNucleoDetailActivity::class.java)
        settle(player, 20000) { player.viewModel.detailVodResponse.value is TribunUiState.Success }
        val detail = (player.viewModel.detailVodResponse.value as TribunUiState.Success<TribunDetailVodResponse>).data!!
        NavigateToCommentAction(player, detail).invoke()
        val intent = shadowOf(player).nextStartedActivity
        assertEquals(CommentVideoActivity::class.java.name, intent.component?.className)
        val comments = Robolectric.buildActivity(CommentVideoActivity::class.java, intent).also { started += it }.setup().get()
        settle(comments, 15000) { texts(comments).containsAll(mine) }
        val texts = texts(comments)
        assertTrue("stored comments of ${video.text("xid")}: $texts", texts.containsAll(mine))
        assertTrue("count header: $texts", "${mine.size} Komentar" in texts)
        assertFalse("other videos' comments: $texts", texts.any { it in others })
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

    /** Opens the hub on [section], taps the item titled [title], and runs the activity the app starts. */
    private fun <T : Activity> openFromHub(section: String, title: String, expected: Class<T>): T {
        val activity = StartHarness.activity(StartHarness.launch("VIDEO?section=$section"))
        StartHarness.settle(20000) { title in StartHarness.texts(activity) }
        StartHarness.click(activity, title)
        val intent: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(expected.name, intent.component?.className)
        return Robolectric.buildActivity(expected, intent).also { started += it }.setup().get()
    }

    private fun texts(activity: Activity) = StartHarness.texts(activity)

    /** StartHarness.settle for an activity other than MainActivity: the looper, then a measure pass of its Compose views. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.ui.InternalComposeUiApi::class)
    private fun settle(activity: Activity, millis: Long, until: () -> Boolean) {
        fun composeViews(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
            else -> emptyList()
        }
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            composeViews(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
            if (until()) return
            Thread.sleep(50)
        }
    }
}
