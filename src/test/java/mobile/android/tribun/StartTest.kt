/*
 * Runs the app from its launch under Robolectric against the backend. One test prints the screen's
 * text and writes its picture; the others launch at Home, at a route or with a stored token and
 * check which texts appear. Every test waits with StartHarness.settle until its expected text
 * shows or time runs out, then asserts. Expected article titles are read from the backend's
 * articles collection when each test instance is created.
 */
package mobile.android.tribun

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import androidx.test.core.app.ApplicationProvider
import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): App and MainActivity under Robolectric against the stand-in backend. Prints
 * the screen's text; `-Dstart.route=ROUTE` opens that route. Without a route the app lands on Home,
 * which shows the stand-in store's articles. The screen's picture is written to target/start/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    /**
     * Starts the backend before any App exists, so the app's backend setting points at it.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            StartHarness.backend()
        }
    }

    /**
     * Stops the Koin started by this test's App so the next test can start it anew.
     */
    @After
    fun stop() {
        stopKoin()
    }

    /**
     * JUnit makes a new instance per test; backend() then returns the server already started, so
     * these reads never start a second one.
     */
    private val articles = StartHarness.backend().collection("articles").map { it.asJsonObject }
    private val titles = articles.map { it["title"].asString }.toSet()

    @Test
    fun start() {
        val route = System.getProperty("start.route")
        val activity = StartHarness.activity(StartHarness.launch(route))
        // Waits until at least one stored article title is on screen, or for 15 s.
        StartHarness.settle(15000) { StartHarness.texts(activity).any { it in titles } }
        val texts = StartHarness.texts(activity)
        println(texts.joinToString("\n", "== screen text\n"))
        val screen = activity.window.decorView
        // Native graphics mode makes the decor view draw real pixels into this bitmap, which is
        // then saved as a PNG at full quality.
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(picture))
        val file = File("target/start/screen.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screen picture: ${file.absolutePath}")
        // Only Home is known to show article titles; another route may show none, so the check
        // applies only when no route was given.
        if (route.isNullOrBlank()) assertTrue("Home shows a stored article title", texts.any { it in titles })
    }

    @Test
    fun bottomBarTabOpensItsScreen() {
        val activity = StartHarness.activity(StartHarness.launch())
        StartHarness.settle(15000) { "Terbaru" in StartHarness.texts(activity) }
        // Home counts as left once the Terbaru row disappears; the video hub is then identified by
        // its search bar text.
        StartHarness.click(activity, "Video")
        StartHarness.settle(5000) { "Terbaru" !in StartHarness.texts(activity) }
        val texts = StartHarness.texts(activity)
        assertFalse("Home's latest-news row is gone", "Terbaru" in texts)
        assertTrue("the video hub's search bar shows: $texts", "Cari video, berita, atau figur" in texts)
    }

    @Test
    fun homeOpensTheSheetThatTheSubscriptionStatusCallsFor() {
        // a paid subscription (status 5) whose plan is still waiting (2) is pending confirmation, not on hold
        val user = StartHarness.backend().collection("users").map { it.asJsonObject }.first { it["xid"].asString == "usr-rina" }
        // The stored user's bearer token, without its Bearer prefix, is written as the app's NBS
        // access token before launch, so the app starts with that user's token.
        NbsXTribunPreference(ApplicationProvider.getApplicationContext()).accesTokenNBS = user["bearer"].asString.removePrefix("Bearer ")
        val activity = StartHarness.activity(StartHarness.launch())
        StartHarness.settle(15000) { StartHarness.texts(activity).any { it.contains("belum melakukan updated") } }
        val texts = StartHarness.texts(activity)
        assertTrue("the pending-confirmation sheet shows: $texts", texts.any { it.contains("belum melakukan updated") })
        assertFalse("the hold-payment sheet stays closed", texts.any { it.contains("kesalahan validasi") })
    }

    @Test
    fun routeGivenToTheStartOpensThatScreen() {
        val sport = articles.filter { it["section"].asString == "sport" }.map { it["title"].asString }.toSet()
        val activity = StartHarness.activity(StartHarness.launch("NEWS?section=sport"))
        StartHarness.settle(15000) { StartHarness.texts(activity).any { it in sport } }
        val shown = StartHarness.texts(activity).filter { it in titles }
        // shown holds only stored titles, so other texts are ignored; it must be non-empty and
        // every entry must be a sport title.
        assertTrue("the sport section lists its stored articles only: $shown", shown.isNotEmpty() && shown.all { it in sport })
    }
}
