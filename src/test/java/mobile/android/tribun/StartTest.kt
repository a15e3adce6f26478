package mobile.android.tribun

import java.io.File
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): App and MainActivity under Robolectric against the stand-in backend. Prints
 * the screen's text and writes target/start/screen.png; `-Dstart.route=ROUTE` opens that route.
 * Without a route the app lands on Home, which shows the stand-in store's articles.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            StartHarness.backend()
        }
    }

    @Test
    fun start() {
        val route = System.getProperty("start.route")
        val titles = StartHarness.backend().collection("articles").map { it.asJsonObject["title"].asString }.toSet()
        val activity = StartHarness.activity(StartHarness.launch(route))
        StartHarness.settle(15000) { StartHarness.texts(activity).any { it in titles } }
        val texts = StartHarness.texts(activity)
        println(texts.joinToString("\n", "== screen text\n"))
        StartHarness.screenshot(activity, File("target/start/screen.png"))
        if (route.isNullOrBlank()) assertTrue("Home shows a stored article title", texts.any { it in titles })
    }
}
