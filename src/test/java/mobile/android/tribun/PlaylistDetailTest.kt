package mobile.android.tribun

import nbs.nucleo.android_tribun_player.TribunNucleoDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Playlist detail: the route shows the stored playlist and its videos; a tap plays the video within the playlist. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PlaylistDetailTest {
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

    @Test
    fun playlistDetailShowsTheStoredPlaylistAndATapStartsThePlayerWithThePlaylist() {
        val playlist = StartHarness.backend().collection("playlists")[0].asJsonObject
        val xid = playlist["xid"].asString
        val name = playlist["name"].asString
        val video = StartHarness.backend().collection("playlistVideos").map { it.asJsonObject }
            .filter { it["playlistXid"].asString == xid }.minBy { it["sequence"].asInt }["name"].asString
        val activity = StartHarness.activity(StartHarness.launch("PlaylistDetail?xid=$xid"))
        StartHarness.settle(15000) { StartHarness.texts(activity).containsAll(listOf(name, video)) }
        val texts = StartHarness.texts(activity)
        assertTrue("the playlist's name and first video show: $texts", texts.containsAll(listOf(name, video)))

        StartHarness.click(activity, video)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TribunNucleoDetailActivity::class.java.name, started?.component?.className)
        assertEquals(xid, started.getStringExtra("playlist_xid"))
        assertEquals(name, started.getStringExtra("playlist_title"))
    }
}
