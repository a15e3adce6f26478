/*
 * Drives the app from what the system hands it: a push token given to the messaging service, a
 * push message, and a view intent sent to the deep-link activity. It then checks the backend's
 * push subscriptions or the article that MainActivity shows. Messaging callbacks run on a service
 * built by Robolectric, and notification and deep-link intents are read from Robolectric's
 * shadows. Their extras are passed to StartHarness.launch, so MainActivity starts as the system
 * would start it. Article checks compare the screen against the stored article's title and final
 * body paragraph.
 */
package mobile.android.tribun

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import mobile.android.tribun.shared.deeplink.DeeplinkActivity
import mobile.android.tribun.shared.fcm.TribunFCMService
import org.junit.After
import org.junit.Assert.assertEquals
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
 * System jobs (jobs.md §1.2: 24 notification settings, 25 a push opened from its notification, 41 a deep
 * link): what the system hands the app (a token, a message, a link) and the app as it starts from there.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SystemJobsTest {
    /**
     * The backend must run before App is created.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            StartHarness.backend()
        }
    }

    /**
     * Lets the next test's App start Koin again.
     */
    @After
    fun stop() {
        stopKoin()
    }

    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private val server get() = StartHarness.backend()
    /**
     * Push subscriptions the backend stores for one token; the list is empty when that token is
     * not subscribed.
     */
    private fun subscriptions(token: String) = server.collection("pushSubscriptions").map { it.asJsonObject }.filter { it["token"].asString == token }
    private fun article(id: Int) = server.collection("articles").map { it.asJsonObject }.first { it["id"].asInt == id }
    /**
     * Each access builds and creates a new service instance.
     */
    private val fcm get() = Robolectric.buildService(TribunFCMService::class.java).create().get()

    /** The article [activity] shows: its title and its body's last paragraph. */
    private fun assertShowsArticle(activity: Activity, stored: JsonObject) {
        val title = stored["title"].asString
        // The non-greedy pattern takes each paragraph's inner text, and last picks the final one:
        // e.g. "<p>A</p><p>B</p>" gives "B". last throws if the body has no paragraph.
        val paragraph = Regex("<p>(.*?)</p>").findAll(stored["fulltexts"].asString).last().groupValues[1]
        // The body is matched as a substring, since the paragraph may sit inside a longer text on
        // screen.
        StartHarness.settle(15000) { StartHarness.texts(activity).let { t -> title in t && t.any { paragraph in it } } }
        val texts = StartHarness.texts(activity)
        assertTrue("the article's title shows: $texts", title in texts)
        assertTrue("its body shows: $texts", texts.any { paragraph in it })
    }

    @Test
    fun notificationSwitchUnsubscribesAndSubscribesAgain() {
        val activity = StartHarness.activity(StartHarness.launch("notification_settings"))
        fcm.onNewToken("tok-24") // Firebase hands the app its token; the app subscribes it
        StartHarness.settle(10000) { subscriptions("tok-24").isNotEmpty() }
        // The device id is the ANDROID_ID that StartHarness.launch writes.
        assertEquals("the token is subscribed under the device's id", "0123456789abcdef", subscriptions("tok-24").single()["device_id"].asString)
        // Each toggle flips the switch, and each wait checks the backend's store, so the change is
        // confirmed where it lands.
        toggle(activity)
        StartHarness.settle(10000) { subscriptions("tok-24").isEmpty() }
        assertTrue("switching off unsubscribes", subscriptions("tok-24").isEmpty())
        toggle(activity)
        StartHarness.settle(10000) { subscriptions("tok-24").isNotEmpty() }
        // Exactly one entry after switching on again, so resubscribing adds no duplicate.
        assertEquals("switching on subscribes again", 1, subscriptions("tok-24").size)
    }

    /** Taps the screen's switch. */
    private fun toggle(activity: Activity) {
        fun switches(node: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(node.takeIf { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }) + node.children.flatMap(::switches)
        // Only the activity's own decor view is searched, not the windows of its dialogs or
        // sheets.
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        // single fails unless the screen shows exactly one toggleable node.
        val switch = roots(activity.window.decorView).flatMap { switches(it.semanticsOwner.unmergedRootSemanticsNode) }.single()
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        StartHarness.settle(500)
    }

    @Test
    fun aPushOpenedFromItsNotificationOpensTheArticle() {
        val stored = article(7003)
        // The message data carries the stored article's title and site, with guid 7003.
        fcm.onMessageReceived(RemoteMessage.Builder("sender@fcm.example").setData(mapOf("uri" to "https://www.newsportal.example/news/7003",
            "title" to stored["title"].asString, "body" to "Berita", "guid" to "7003", "site" to stored["site"].asString, "content_type" to "detail")).build())
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        StartHarness.settle(5000) { manager.allNotifications.isNotEmpty() }
        // The notification's content intent is a PendingIntent whose shadow keeps the intent it
        // wraps; single fails unless exactly one notification was posted.
        val tapped = shadowOf(manager.allNotifications.single().contentIntent).savedIntent
        assertEquals("the notification opens MainActivity", MainActivity::class.java.name, tapped.component?.className)
        // Only the tapped intent's extras are reused; launch builds its own MainActivity intent
        // around them.
        assertShowsArticle(StartHarness.activity(StartHarness.launch(extras = tapped.extras)), stored)
    }

    @Test
    fun aDeepLinkToAnArticleOpensIt() {
        val stored = article(7004)
        val link = Uri.parse("https://link.newsportal.example/open?deep_link_value=article&xid=7004&site=${stored["site"].asString}")
        // Only onCreate runs, and the activity it is expected to start is read from the
        // application's record of started activities.
        Robolectric.buildActivity(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, link)).create()
        val handed = shadowOf(app).nextStartedActivity
        assertEquals("the link is handed to MainActivity", MainActivity::class.java.name, handed.component?.className)
        assertShowsArticle(StartHarness.activity(StartHarness.launch(extras = handed.extras)), stored)
    }
}
