/*
 * Checks playlist screens against the backend's stored data. Each test reads the expected names,
 * counts or videos from a backend collection, launches MainActivity at a route through
 * StartHarness, and lets the app run until those texts appear or a time limit passes. It then
 * asserts on what is on screen. The backend starts once per class before any app is created, and
 * Koin is stopped after each test so the next launch starts from a fresh container. Taps go
 * through semantics click actions, and a started player is read from Robolectric's record of
 * started activities.
 */
package mobile.android.tribun

import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.domain.auth.model.User
import nbs.nucleo.android_tribun_player.TribunNucleoDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Playlists and E-Paper: a section's playlists with their counts; the bottom bar's E-Paper tab; the
 * playlist detail shows the stored playlist and its videos, and a tap plays the video within the playlist.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PlaylistJobsTest {
    /**
     * The backend must be running, with its address set, before the first App is created, so it
     * starts here rather than inside a test.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            StartHarness.backend()
        }
    }

    /**
     * Each launch starts Koin from App; stopping it lets the next test's application start it
     * again.
     */
    @After
    fun stop() {
        stopKoin()
    }

    /**
     * The named collection of the backend's data, with each entry as a JSON object.
     */
    private fun store(name: String) = StartHarness.backend().collection(name).map { it.asJsonObject }
    private val JsonObject.name get() = this["name"].asString

    @Test
    fun sectionListsItsStoredPlaylistsWithTheirViewCounts() {
        val playlists = store("playlists").filter { it["playlistSectionXid"].asString == "PLS_WISATA" }
        // Expected count lines, built from the stored playlist with that totalView: e.g.
        // totalVideo 12 and totalView 8000 give "12 Video • 8rb Ditonton". first fails the test if
        // no playlist has that totalView.
        val counts = listOf("8000" to "8rb Ditonton", "1500" to "1.5rb Ditonton").map { (views, label) ->
            "${playlists.first { it["totalView"].asString == views }["totalVideo"].asString} Video • $label"
        }
        val wanted = playlists.map { it.name } + counts
        val activity = StartHarness.activity(StartHarness.launch("Playlist?title=Wisata&playlistXid=PLS_WISATA"))
        // settle returns at the limit without failing, so the assertion after it is what reports a
        // missing text.
        StartHarness.settle(15000) { StartHarness.texts(activity).containsAll(wanted) }
        val texts = StartHarness.texts(activity)
        assertTrue("the section's playlists show with their names and view counts: $texts", texts.containsAll(wanted))
    }

    @Test
    fun aWholeThousandOfViewsShowsWithoutTheLocalesDecimalComma() {
        val playlist = store("playlists").first { it["playlistSectionXid"].asString == "PLS_WISATA" && it["totalView"].asString == "8000" }
        val wanted = "${playlist["totalVideo"].asString} Video • 8rb Ditonton"
        // The default locale is saved, and the Indonesian one is set before the launch so the app
        // formats counts under it. It is restored in finally so later tests in this JVM see the
        // original.
        val locale = java.util.Locale.getDefault()
        java.util.Locale.setDefault(java.util.Locale("in", "ID"))
        try {
            val activity = StartHarness.activity(StartHarness.launch("Playlist?title=Wisata&playlistXid=PLS_WISATA"))
            StartHarness.settle(15000) { wanted in StartHarness.texts(activity) }
            val texts = StartHarness.texts(activity)
            assertTrue("an Indonesian device shows the count as 8rb: $texts", wanted in texts)
        } finally {
            java.util.Locale.setDefault(locale)
        }
    }

    @Test
    fun ePaperTabListsTheStoredEPaperPlaylistsVideos() {
        // single fails unless exactly one stored playlist belongs to the E-Paper section.
        val playlist = store("playlists").single { it["playlistSectionXid"].asString == Constants.PORTAL_EPAPER_XID }
        val videos = store("playlistVideos").filter { it["playlistXid"].asString == playlist["xid"].asString }.map { it.name }
        val activity = StartHarness.activity(StartHarness.launch())
        StartHarness.settle(15000) { "E-Paper" in StartHarness.texts(activity) }
        StartHarness.click(activity, "E-Paper")
        StartHarness.settle(15000) { playlist.name in StartHarness.texts(activity) }
        StartHarness.click(activity, playlist.name)
        StartHarness.settle(15000) { StartHarness.texts(activity).containsAll(videos) }
        val texts = StartHarness.texts(activity)
        // containsAll on an empty list is true, so isNotEmpty keeps the test from passing when the
        // playlist has no stored videos.
        assertTrue("the E-Paper playlist's videos show: $texts", videos.isNotEmpty() && texts.containsAll(videos))
    }

    @Test
    fun playlistDetailShowsTheStoredPlaylistAndATapStartsThePlayerWithThePlaylist() {
        val playlist = StartHarness.backend().collection("playlists")[0].asJsonObject
        val xid = playlist["xid"].asString
        val name = playlist["name"].asString
        // The video with the lowest sequence, which the test expects on screen next to the
        // playlist name.
        val video = StartHarness.backend().collection("playlistVideos").map { it.asJsonObject }
            .filter { it["playlistXid"].asString == xid }.minBy { it["sequence"].asInt }["name"].asString
        val activity = StartHarness.activity(StartHarness.launch("PlaylistDetail?xid=$xid"))
        StartHarness.settle(15000) { StartHarness.texts(activity).containsAll(listOf(name, video)) }
        val texts = StartHarness.texts(activity)
        assertTrue("the playlist's name and first video show: $texts", texts.containsAll(listOf(name, video)))

        StartHarness.click(activity, video)
        // If nothing was started, started is null and the first assertEquals fails before the
        // extras are read.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TribunNucleoDetailActivity::class.java.name, started?.component?.className)
        assertEquals(xid, started.getStringExtra("playlist_xid"))
        assertEquals(name, started.getStringExtra("playlist_title"))
    }

    @Test
    fun bookmarkingThePlaylistShowsAToastThatHidesAgain() {
        // A session and a user are written to UserPreference before launch, so the app finds them
        // already stored when the detail screen opens.
        runBlocking {
            UserPreference(ApplicationProvider.getApplicationContext(), Gson()).run {
                saveSession(listOf("session=abc"))
                save(User(mykompasId = "9001"), "tok-9001", Long.MAX_VALUE, "email")
            }
        }
        val playlist = StartHarness.backend().collection("playlists")[0].asJsonObject
        val activity = StartHarness.activity(StartHarness.launch("PlaylistDetail?xid=${playlist["xid"].asString}"))
        StartHarness.settle(15000) { playlist["name"].asString in StartHarness.texts(activity) }
        // the toast hides three seconds after it shows, so the test watches for it from the tap on
        StartHarness.click(activity, "Bookmark", settleMillis = 0)
        // Waits up to 10 s for the toast, then up to 8 s more for it to disappear; each wait has
        // its own assertion because settle itself never fails.
        StartHarness.settle(10000) { "Lihat Bookmark" in StartHarness.texts(activity) }
        assertTrue("the toast shows: ${StartHarness.texts(activity)}", "Lihat Bookmark" in StartHarness.texts(activity))
        StartHarness.settle(8000) { "Lihat Bookmark" !in StartHarness.texts(activity) }
        assertFalse("the toast is hidden again: ${StartHarness.texts(activity)}", "Lihat Bookmark" in StartHarness.texts(activity))
    }
}
