/*
 * Starts the real App under Robolectric and checks the graphs it builds. The first test checks
 * that `app.ovalSession` was injected and that Koin resolves `NbsXTribunPreference`. It then
 * checks that an analytics tracker, taken from a Hilt entry point, adds exactly one row to the
 * backend's jixieEvents collection. The second test checks that once the App has started,
 * `CryptoUtils` turns a string into something different and opens it back.
 */
package mobile.android.tribun

import androidx.test.core.app.ApplicationProvider
import dagger.hilt.EntryPoints
import kotlinx.coroutines.runBlocking
import mobile.android.tribun.di.AnalyticsModule
import mobile.android.tribun.shared.common.utils.CryptoUtils
import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** App starts: Hilt injects its fields, Koin holds the player modules, and the graph reaches the backend. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // This runs once per class, before any test asks for its App.
            StartHarness.backend()
        }
    }

    /** Each test's App starts Koin again; the global context outlives the App. */
    @After
    fun stopGraphs() {
        stopKoin()
    }

    @Test
    fun appStartsItsGraphsAndAnInjectedRepositoryPostsToTheBackend() {
        val app = ApplicationProvider.getApplicationContext<App>()
        assertNotNull(app.ovalSession)
        assertNotNull(GlobalContext.get().get<NbsXTribunPreference>())

        // This is a lambda, not a value: each call reads the collection size again, so settle can
        // poll it and the assertion can read it afterwards.
        val events = { StartHarness.backend().collection("jixieEvents").size() }
        val before = events()
        // The tracker comes from the Hilt graph of the running App, not from Koin.
        val tracker = EntryPoints.get(app, AnalyticsModule.AnalyticsEntryPoint::class.java).analyticsTracker()
        runBlocking { tracker.trackEvent("start_test", mapOf("screen" to "home"), false, false, true, false, false) }
        StartHarness.settle(10000) { events() > before }
        // The count must be exactly one more: a duplicate send fails here, just as a missing one
        // does.
        assertEquals(before + 1, events())
    }

    @Test
    fun appKeysTheCipherSoSealedCookieValuesOpenAgain() {
        // This is fetched only so that the App has started before `CryptoUtils` is used.
        ApplicationProvider.getApplicationContext<App>()
        val sealed = CryptoUtils.integrateEncrypt("token-123")
        assertNotEquals("token-123", sealed)
        // The `!!` fails the test if encryption returned null.
        assertEquals("token-123", CryptoUtils.integrateDecrypt(sealed!!))
    }
}
