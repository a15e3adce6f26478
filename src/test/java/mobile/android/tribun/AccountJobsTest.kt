/*
 * Robolectric tests that launch the app at a route, drive it by visible text, and check the
 * outcome against the backend's stored collections, the user preference store, the notification
 * database, or the URL a WebView last loaded. The backend object comes from
 * StartHarness.backend(), first requested before any test and then read through server. Each test
 * begins by clearing the stored user and ends by stopping Koin. shown, logIn, webView and
 * loadedUrl wrap the launch-then-wait steps that the tests repeat.
 */
package mobile.android.tribun

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mobile.android.tribun.data.DataPreference
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.shared.fcm.TribunFCMService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import mobile.android.tribun.di.AppModule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Account jobs (jobs.md §1.2: 2-3 first run and interests, 6 an article read signed out, 8 search from Home's
 * bar, 16 login, 17 register, 18 forgot password, 19 profile and logout, 20-21 delete account, about and
 * privacy, 23 a push stored for the inbox, 26-27 subscription, 30 services, 31 events, 32 web view): the
 * app launched on the job's route against the stand-in backend; expectations come from its store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AccountJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // Requested once per class, before any test runs, so it is ready before the first test
            // uses it.
            StartHarness.backend()
        }
    }

    /** A device creates the manifest's providers at start; the host creates them on first use, so Facebook's init provider is created here. */
    @org.junit.Before
    fun providers() {
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java, "${app.packageName}.FacebookInitProvider")
        // the preference store outlives each test's App (one DataStore per process): start signed out
        kotlinx.coroutines.runBlocking { mobile.android.tribun.data.UserPreference(app, com.google.gson.Gson()).remove() }
    }

    @After
    fun stop() {
        // Koin keeps one global context, so it is stopped here for the next test's App to start
        // its own.
        stopKoin()
    }

    /**
     * A getter, so every use calls StartHarness.backend() again instead of caching the object.
     */
    private val server get() = StartHarness.backend()
    /**
     * Each element of the named collection is read as a JsonObject.
     */
    private fun store(name: String) = server.collection(name).map { it.asJsonObject }
    private val app get() = ApplicationProvider.getApplicationContext<App>()
    /**
     * settle gets the millis budget and a condition that every wanted string is on screen. The
     * texts are then read again, so callers assert on that list and print it when the assertion
     * fails.
     */
    private fun shown(activity: Activity, wanted: Collection<String>, millis: Long = 15000): List<String> {
        StartHarness.settle(millis) { StartHarness.texts(activity).containsAll(wanted) }
        return StartHarness.texts(activity)
    }

    /**
     * The first record in ssoUsers. Its nested user.email is the address typed at login.
     */
    private val ssoUser: JsonObject get() = store("ssoUsers").first()
    private val email get() = ssoUser["user"].asJsonObject["email"].asString

    // ------------------------------------------------------------------ 2-3 first run, interests

    @Test
    fun firstRunOpensHomeAndClearsTheFirstInstallFlag() {
        val pref = DataPreference(app)
        // Read before launch, so it checks the untouched first-install state.
        assertTrue("a fresh install starts with the flag set", pref.firstInstall)
        val activity = StartHarness.activity(StartHarness.launch())
        val texts = shown(activity, listOf("Terbaru"))
        assertTrue("MainActivity opens Home (SplashViewModel's INTEREST route is never taken): $texts", "Terbaru" in texts)
        // Waits for the flag to be cleared, because that happens after Home has shown.
        StartHarness.settle(3000) { !pref.firstInstall }
        assertFalse("the first start clears firstInstall", pref.firstInstall)
    }

    @Test
    fun interestScreenListsTheBackendsInterestsAndSavesAChoice() {
        val sections = store("sections")
        val titles = sections.map { it["title"].asString }
        // Launched in create mode, so the screen offers a save button for a first choice.
        val activity = StartHarness.activity(StartHarness.launch("interest?mode=create"))
        val texts = shown(activity, titles)
        assertTrue("every interest is listed: $texts", texts.containsAll(titles))
        val picked = sections.take(3)
        picked.forEach { StartHarness.click(activity, it["title"].asString) }
        StartHarness.click(activity, "Simpan")
        StartHarness.settle(10000) { store("userInterests").isNotEmpty() }
        // single() also fails if the choice was saved more than once.
        val saved = store("userInterests").single()["sections"].asString
        // The saved sections field is a JSON array in a string. Comparing aliases as sets ignores
        // order, so any order of the three picks passes.
        assertEquals(picked.map { it["alias"].asString }.toSet(), JsonParser.parseString(saved).asJsonArray.map { it.asString }.toSet())
    }

    @Test
    fun closingTheInterestScreenWithUnsavedPicksAsksFirst() {
        val title = store("sections").first()["title"].asString
        val activity = StartHarness.activity(StartHarness.launch("interest?mode=create"))
        shown(activity, listOf(title))
        StartHarness.click(activity, title)
        // With one pick not yet saved, closing should raise the exit question instead of leaving.
        StartHarness.click(activity, "Tutup")
        val texts = shown(activity, listOf("Keluar tanpa menyimpan?"), 5000)
        assertTrue("the exit sheet asks before leaving: $texts", "Keluar tanpa menyimpan?" in texts)
    }

    @Test
    fun recommendationFeedShowsTheInterestArticles() {
        // Sorted newest first by publish_date, so titles.first() is the newest article.
        val titles = store("articles").sortedByDescending { it["publish_date"].asString }.map { it["title"].asString }
        val activity = StartHarness.activity(StartHarness.launch("recommendation_feed"))
        // Waits for any stored title, then asserts on the newest one in particular.
        StartHarness.settle(15000) { StartHarness.texts(activity).any { it in titles } }
        val texts = StartHarness.texts(activity)
        assertTrue("the newest stored article is in the feed: $texts", titles.first() in texts)
    }

    // ------------------------------------------------------------------ 16 login, 18, 19

    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Launches login with source=profile and submits the form. It returns without waiting, so each
     * caller waits for its own outcome.
     */
    private fun logIn(password: String = "rahasia123"): Activity {
        val activity = StartHarness.activity(StartHarness.launch("LOGIN?source=profile"))
        shown(activity, listOf("Login"))
        StartHarness.type(activity, "Tribun Network ID", email)
        StartHarness.type(activity, "Password", password)
        StartHarness.click(activity, "Login")
        return activity
    }

    /**
     * The first value the preference flow emits, which is the user stored at that moment.
     */
    private fun storedUser() = runBlocking { UserPreference(app, Gson()).readUser().first() }

    @Test
    fun loginWithEmailAndPasswordStoresTheSession() {
        val activity = logIn()
        // Home's "Terbaru" text shows that the app left the login screen.
        StartHarness.settle(15000) { "Terbaru" in StartHarness.texts(activity) }
        assertEquals("the SSO user is stored", email, storedUser().email)
        val cookie = store("tribunCookies").single()
        // The stored session token must equal the token the backend issued in its cookie record.
        assertEquals("the Tribun session token from set_cookie is kept", cookie["token"].asString, storedUser().tokenTribun)
        // At least one user record in the video backend must hold a non-empty session token.
        assertTrue("the video-platform session was opened", store("users").any { it["tribunToken"]?.asString.orEmpty().isNotEmpty() })
        assertTrue("login goes on to Home", "Terbaru" in StartHarness.texts(activity))
    }

    @Test
    fun loginWithAWrongPasswordStoresNothing() {
        val activity = logIn(password = "salah")
        // Called with no condition, so only the time budget applies, and the negative checks below
        // run after the failed attempt has had time to finish.
        StartHarness.settle(5000)
        assertTrue("no cookie is asked for", store("tribunCookies").isEmpty())
        assertTrue("no user is stored", storedUser().email.isNullOrEmpty())
        assertTrue("the login form stays", "Login" in StartHarness.texts(activity))
    }

    @Test
    fun forgotPasswordOpensTheResetPage() {
        val activity = StartHarness.activity(StartHarness.launch("LOGIN"))
        shown(activity, listOf("lupa password?"))
        StartHarness.click(activity, "lupa password?")
        StartHarness.settle(5000) { webView(activity.window.decorView) != null }
        // shadowOf gives Robolectric's record of the last URL passed to the WebView.
        val url = shadowOf(checkNotNull(webView(activity.window.decorView))).lastLoadedUrl
        assertTrue("the web view loads the reset page: $url", url.orEmpty().endsWith("/forgot-password"))
    }

    @Test
    fun registerOpensTheRegistrationPage() {
        val activity = StartHarness.activity(StartHarness.launch("LOGIN"))
        shown(activity, listOf("Daftar Tribun Network ID?"))
        StartHarness.click(activity, "Daftar Tribun Network ID?")
        StartHarness.settle(5000) { webView(activity.window.decorView) != null }
        assertEquals("https://account.portal.example/register", shadowOf(checkNotNull(webView(activity.window.decorView))).lastLoadedUrl)
    }

    /** The page [route]'s web view loads. */
    private fun loadedUrl(route: String): String? {
        // Launches the route, waits for a WebView to appear anywhere under the decor view, and
        // returns its last loaded URL.
        val activity = StartHarness.activity(StartHarness.launch(route))
        StartHarness.settle(5000) { webView(activity.window.decorView) != null }
        return shadowOf(checkNotNull(webView(activity.window.decorView))).lastLoadedUrl
    }

    @Test
    fun deleteAccountOpensThePolicyPageWithTheEncodedToken() {
        // Stores a signed-in user whose saved token is "tok-20", so the route has a token to pass
        // on.
        runBlocking { UserPreference(app, Gson()).save(mobile.android.tribun.domain.auth.model.User(email = email), "tok-20", Long.MAX_VALUE, "email") }
        // Standard Base64 with padding, not the URL-safe alphabet, because the expected URL
        // carries it in that form.
        val token = java.util.Base64.getEncoder().encodeToString("tok-20".toByteArray())
        assertEquals("https://account.news-portal.example/user/delete-policy-1?token=$token&platform=android", loadedUrl("delete_account"))
    }

    @Test
    fun aboutAndPrivacyOpenTheirPages() {
        assertEquals("https://news.example/#about", loadedUrl("about"))
        // An empty url argument still makes the privacy route load a fixed page.
        assertEquals("https://www.publisher.example/legal-privacy-id", loadedUrl("privacy?url="))
    }

    @Test
    fun profileShowsTheSignedInUserAndLogoutEndsTheSession() {
        val login = logIn()
        // Waits for both the issued cookie and Home, so the session exists before the profile
        // screen opens.
        StartHarness.settle(15000) { store("tribunCookies").isNotEmpty() && "Terbaru" in StartHarness.texts(login) }
        val user = ssoUser["user"].asJsonObject
        // The profile is expected to show first and last name joined by one space.
        val name = "${user["first_name"].asString} ${user["last_name"].asString}"
        val activity = StartHarness.activity(StartHarness.launch("profile"))
        val texts = shown(activity, listOf(name, email))
        assertTrue("the profile shows the stored user: $texts", texts.containsAll(listOf(name, email)))
        StartHarness.click(activity, "Keluar")
        // Logout must both remove the backend's cookie record and empty the stored user.
        StartHarness.settle(10000) { store("tribunCookies").isEmpty() && storedUser().email.isNullOrEmpty() }
        assertTrue("SSO logout ended the Tribun session", store("tribunCookies").isEmpty())
        assertTrue("the stored user is removed", storedUser().email.isNullOrEmpty())
    }

    // ------------------------------------------------------------------ 6 and 8 from Home, signed out

    @Test
    fun signedOutReaderOpensAnArticleFromHomeAndReadsIt() {
        val articles = store("articles")
        val activity = StartHarness.activity(StartHarness.launch())
        // Waits until any stored article title is on Home. The next line then takes the first
        // stored article that is showing.
        StartHarness.settle(15000) { StartHarness.texts(activity).any { t -> articles.any { it["title"].asString == t } } }
        val stored = articles.first { it["title"].asString in StartHarness.texts(activity) }
        val title = stored["title"].asString
        // the body's last paragraph (the first repeats the headline, as the subtitle does)
        val paragraph = Regex("<p>(.*?)</p>").findAll(stored["fulltexts"].asString).last().groupValues[1]
        // Opening the article by its title text means the click lands on the Home card.
        StartHarness.click(activity, title)
        // The body can be one text holding several paragraphs, so the check is containment. The
        // absence of "Terbaru" shows that Home was left.
        StartHarness.settle(15000) { StartHarness.texts(activity).let { t -> "Terbaru" !in t && title in t && t.any { paragraph in it } } }
        val texts = StartHarness.texts(activity)
        assertTrue("the article's title shows: $texts", title in texts)
        assertTrue("its body shows: $texts", texts.any { paragraph in it })
        assertFalse("no login wall: $texts", "Masuk untuk melanjutkan" in texts)
    }

    @Test
    fun homeBarSearchOpensTheSearchScreen() {
        val activity = StartHarness.activity(StartHarness.launch())
        shown(activity, listOf("Terbaru"))
        // "Search" is clicked on Home's bar. The next check expects "Search" without "Terbaru".
        StartHarness.click(activity, "Search")
        val texts = shown(activity, listOf("Search"), 5000)
        assertTrue("the search screen opens: $texts", "Search" in texts && "Terbaru" !in texts)
    }

    // ------------------------------------------------------------------ 23 notification inbox

    /** The inbox's own queries (given SQL) read content types that are never stored, so the test stops at the store. */
    @Test
    fun aReceivedPushIsStoredForTheInbox() {
        // The data map has the shape the push service reads, with content_type "detail".
        push("uri" to "https://www.newsportal.example/news/7001", "title" to "Banjir surut", "body" to "Berita", "guid" to "7001",
            "date" to "2026-12-16 10:00:00", "site" to "newsportal", "kanal" to "Berita", "content_type" to "detail")
        StartHarness.settle(3000)
        // Counts the rows through the same database provider the app uses and expects exactly the
        // one push sent here.
        val stored = kotlinx.coroutines.runBlocking { AppModule.provideNewsDatabase(app).NotificationDao().getNotificationCount() }
        assertEquals("the push is stored", 1, stored)
    }

    @Test
    fun aReceivedPromotionIsListedInTheInbox() {
        push("uri" to "https://www.newsportal.example/promo/1", "title" to "Promo Liburan", "body" to "Diskon", "guid" to "p001",
            "date" to "2026-12-16 11:00:00", "site" to "newsportal", "kanal" to "Promo", "content_type" to "booking")
        StartHarness.settle(3000)
        val scenario = StartHarness.launch("notification")
        // the inbox loads its lists after a 300 ms delay on the main looper, whose clock the host moves only when told
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val texts = shown(StartHarness.activity(scenario), listOf("Promo Liburan"))
        // the inbox's carousel keeps scheduling work; the screen ends here so that none is left for the next test
        scenario.close()
        StartHarness.settle(1000)
        // Asserts on texts captured before the screen was closed.
        assertTrue("the inbox lists the stored push: $texts", "Promo Liburan" in texts)
    }

    private fun push(vararg data: Pair<String, String>) {
        // create() runs the service's onCreate. The message is then delivered by calling
        // onMessageReceived directly.
        val service = Robolectric.buildService(TribunFCMService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.example").setData(mapOf(*data)).build())
    }

    // ------------------------------------------------------------------ 26-27 subscription

    @Test
    fun subscriptionScreenShowsThePlansAndBenefits() {
        val plans = store("subscriptionPlans").map { it["name"].asString }
        // The benefits store holds exactly one record, and its array gives the names to expect.
        val benefits = store("subscriptionBenefits").single()["benefits"].asJsonArray.map { it.asJsonObject["name"].asString }
        val activity = StartHarness.activity(StartHarness.launch("Subscription"))
        val texts = shown(activity, plans + benefits)
        assertTrue("plans and benefits from the backend: $texts", texts.containsAll(plans + benefits))
    }

    @Test
    fun subscriptionHistoryListsPastPurchases() {
        val plan = store("subscriptionHistory").first()["planName"].asString
        val activity = StartHarness.activity(StartHarness.launch("SubscriptionHistory"))
        val texts = shown(activity, listOf(plan))
        assertTrue("the stored purchase is listed: $texts", plan in texts)
    }

    // ------------------------------------------------------------------ 29 loyalty

    @Test
    fun loyaltyPageOpensForTheSignedInUserTheBackendRegistered() {
        // The returned activity is not needed. The wait below covers the registration that follows
        // login.
        logIn()
        val id = ssoUser["user"].asJsonObject["mykompas_id"].asString
        // Home registers the signed-in reader with the rewards backend (looked up first, then created)
        StartHarness.settle(15000) { store("loyaltyUsers").any { it["partner_user_id"].asString == id } }
        // single with a predicate also fails if the reader was registered twice.
        assertEquals("the backend holds the reader's loyalty account", email, store("loyaltyUsers").single { it["partner_user_id"].asString == id }["email"].asString)
        val activity = StartHarness.activity(StartHarness.launch("profile"))
        shown(activity, listOf("Poin Saya"))
        StartHarness.click(activity, "Poin Saya")
        StartHarness.settle(5000) { webView(activity.window.decorView) != null }
        val url = shadowOf(checkNotNull(webView(activity.window.decorView))).lastLoadedUrl.orEmpty()
        assertTrue("the rewards page loads: $url", url.startsWith("https://rewards.example/?tlat="))
        // The part after tlat= is split on dots, and the middle part is decoded from URL-safe
        // Base64 as a JSON payload whose sub must equal the reader's id.
        val token = String(java.util.Base64.getUrlDecoder().decode(url.substringAfter("tlat=").split(".")[1]))
        assertEquals("its token names the reader", id, JsonParser.parseString(token).asJsonObject["sub"].asString)
    }

    // ------------------------------------------------------------------ 30 services, 31 events, 32 web view

    private val services by lazy {
        // A relative path, so it resolves against the test's working directory. It reads the same
        // defaults file the app uses.
        val xml = java.io.File("src/main/res/xml/remote_config_defaults.xml").readText()
        // DOT_MATCHES_ALL lets the value span lines. The !! fails the test at once if the key is
        // missing.
        val json = Regex("<key>services_menu_config</key>\\s*<value>(.*?)</value>", RegexOption.DOT_MATCHES_ALL).find(xml)!!.groupValues[1]
        // Only items marked active are expected on screen.
        JsonParser.parseString(json).asJsonObject["data"].asJsonArray.map { it.asJsonObject }.filter { it["active"].asBoolean }
    }

    @Test
    fun servicesTabListsTheRemoteConfigMenu() {
        val titles = services.map { it["title"].asString }
        val activity = StartHarness.activity(StartHarness.launch())
        shown(activity, listOf("Layanan"))
        StartHarness.click(activity, "Layanan")
        StartHarness.settle(8000) { StartHarness.texts(activity).any { it in titles } }
        val texts = StartHarness.texts(activity)
        // Only the first two active titles are required on screen.
        assertTrue("the services menu lists Remote Config's items: $texts", titles.take(2).all { it in texts })
    }

    @Test
    fun serviceTappedWithoutSessionOpensLogin() {
        val activity = StartHarness.activity(StartHarness.launch("services"))
        val first = services.first()["title"].asString
        shown(activity, listOf(first))
        StartHarness.click(activity, first)
        // The login screen is recognised by its "lupa password?" link.
        val texts = shown(activity, listOf("lupa password?"), 5000)
        assertTrue("a signed-out user is sent to login: $texts", "lupa password?" in texts)
    }

    @Test
    fun eventsListShowsStoredEventsAndTicketNeedsLogin() {
        val titles = store("events").map { it["title"].asString }
        val activity = StartHarness.activity(StartHarness.launch("list_event"))
        val texts = shown(activity, titles)
        assertTrue("events from the backend: $texts", texts.containsAll(titles))
        // Tapping "Beli Tiket" while signed out should lead to login.
        StartHarness.click(activity, "Beli Tiket")
        val after = shown(activity, listOf("lupa password?"), 5000)
        assertTrue("the ticket page needs a session, so login opens: $after", "lupa password?" in after)
    }

    @Test
    fun eventPricesShowInRupiah() {
        // 150000 written with a dot as the thousands separator after "Rp".
        val wanted = "Mulai dari Rp150.000"
        // Checks the data first, so a missing price fails here and not as a display mismatch.
        assertTrue("the store holds a 150000 ticket", store("events").any { it["price"].asInt == 150000 })
        val activity = StartHarness.activity(StartHarness.launch("list_event"))
        val texts = shown(activity, listOf(wanted))
        assertTrue("a priced event shows its price in rupiah: $texts", wanted in texts)
    }

    @Test
    fun webViewRouteLoadsTheGivenSite() {
        val site = "https://health.newsportal.example/artikel/tidur-cukup"
        // The site is encoded into a single path segment so its slashes do not split the route.
        // The decoded URL is what the WebView must load.
        val activity = StartHarness.activity(StartHarness.launch("WEBVIEW/${android.net.Uri.encode(site)}/umum"))
        StartHarness.settle(5000) { webView(activity.window.decorView) != null }
        assertEquals(site, shadowOf(checkNotNull(webView(activity.window.decorView))).lastLoadedUrl)
    }
}
