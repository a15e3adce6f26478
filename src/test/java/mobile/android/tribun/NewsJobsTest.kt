/*
 * Drives the app's screens under Robolectric on a fixed 411×891 dp screen, checking what shows and
 * what the backend's collections hold afterwards. Each test launches an activity at a route
 * through `StartHarness`, waits with settle until the expected texts appear, and acts through the
 * Compose semantics tree gathered by `nodes`. `typeInto`, `imeAction`, `tapDescribed` and
 * `tapTopBar` call semantics actions directly rather than sending touches. Expected values are
 * read from the same backend collections the app loads, and the session is cleared before each
 * test and Koin stopped after it.
 */
package mobile.android.tribun

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import mobile.android.tribun.core.data.commentx.CommentX
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.data.auth.remote.SSOApi
import mobile.android.tribun.di.NetworkModule
import mobile.android.tribun.domain.auth.model.User
import mobile.android.tribun.repositories.CommentRepositoryImpl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * News jobs (jobs.md §1.2, 6-9 and 43) through the app's own screens against the stand-in backend:
 * read an article, its comments (list, post and reply), search, bookmarks, sharing an article. A
 * signed-in reader has the session cookies and the user that login stores through UserPreference.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class NewsJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            StartHarness.backend()
        }
    }

    /**
     * This is a getter, so each use builds a new `UserPreference` on the current App's context;
     * every instance reaches the same per-process store.
     */
    private val prefs get() = UserPreference(ApplicationProvider.getApplicationContext(), Gson())
    /**
     * The articles are read again on every access, so a test sees rows added since it started.
     */
    private val articles get() = StartHarness.backend().collection("articles").map { it.asJsonObject }
    /**
     * `first` throws if no stored article has this id.
     */
    private fun article(id: Int) = articles.first { it["id"].asInt == id }
    private val JsonObject.title get() = this["title"].asString

    /** The preference store outlives each test's App (one DataStore per process): start signed out. */
    @Before
    fun signedOut() = runBlocking { prefs.remove() }

    @After
    fun stop() {
        stopKoin()
    }

    /** What login stores: the portal's session cookies and the user. */
    private fun signIn() = runBlocking {
        // The cookie is saved as the whole header string, attributes included.
        prefs.saveSession(listOf("tribun_sess=s-501; Path=/"))
        // This `mykompasId` is the `user_id` the comment and reply tests expect on rows the app
        // posts.
        prefs.save(User(mykompasId = "9001", fullName = "Sari Wulandari", email = "sari.wulandari@mail.example"), "tok-501", Long.MAX_VALUE, "email")
    }

    @Test
    fun readAnArticleShowsItsStoredTitleAndBody() {
        signIn()
        val stored = article(7002)
        // the body's last paragraph (the first repeats the headline, as the subtitle does)
        val paragraph = Regex("<p>(.*?)</p>").findAll(stored["fulltexts"].asString).last().groupValues[1]
        val activity = StartHarness.activity(StartHarness.launch("DETAIL_NEWS?id=7002&section=${stored["site"].asString}"))
        // The title must equal one whole text on screen, while the paragraph only needs to be part
        // of one.
        StartHarness.settle(15000) { StartHarness.texts(activity).let { t -> stored.title in t && t.any { paragraph in it } } }
        val texts = StartHarness.texts(activity)
        assertTrue("the article's title shows: $texts", stored.title in texts)
        assertTrue("its body shows: $texts", texts.any { paragraph in it })
    }

    @Test
    fun anArticleOpenedButNotScrolledClaimsNoReadPoints() {
        signIn()
        val stored = article(7002)
        val activity = StartHarness.activity(StartHarness.launch("article_detail?id=7002&section=${stored["site"].asString}"))
        StartHarness.settle(15000) { stored.title in StartHarness.texts(activity) }
        // Only claims with the read activity key count; other claims made when the article opens
        // are ignored.
        val readClaims = { StartHarness.backend().collection("loyaltyClaims").map { it.asJsonObject }.filter { it["activity_key"].asString == "dorvano_read_article" } }
        // The condition is one the test expects to stay false, giving a late read claim time to
        // arrive before the assertion checks that none did.
        StartHarness.settle(5000) { readClaims().isNotEmpty() }
        assertTrue("no read is claimed before the reader reaches the article's end: ${readClaims()}", readClaims().isEmpty())
    }

    @Test
    fun commentsListTheStoredOnesAndAPostReachesTheBackend() {
        signIn()
        // `asString` also turns a numeric `article_id` into text, so the comparison works whether
        // the row stores a number or a string.
        val stored = StartHarness.backend().collection("comments").map { it.asJsonObject }.filter { it["article_id"].asString == "7001" }
        val activity = StartHarness.activity(StartHarness.launch("COMMENT?id=7001&section=newsportal&url="))
        // The wait covers only the first stored comment; the assertion below then requires all of
        // them.
        StartHarness.settle(15000) { StartHarness.texts(activity).contains(stored.first()["comment_text"].asString) }
        val texts = StartHarness.texts(activity)
        assertTrue("every stored comment shows: $texts", stored.all { it["comment_text"].asString in texts })

        val comment = "Semoga cepat pulih, semangat warga!"
        typeInto(activity, comment)
        tapDescribed(activity, "arrow up")
        val posted = { StartHarness.backend().collection("comments").map { it.asJsonObject }.firstOrNull { it["comment_text"].asString == comment } }
        // The wait needs both the backend row and the list to show the comment, since the row can
        // land before the screen refreshes.
        StartHarness.settle(10000) { posted() != null && comment in StartHarness.texts(activity) }
        val row = posted()
        assertTrue("the post reached the backend", row != null)
        // These checks tie the post to the launched article and to the `mykompasId` stored by
        // `signIn`.
        assertEquals("7001", row!!["article_id"].asString)
        assertEquals("9001", row["user_id"].asString)
        assertTrue("the new comment shows in the list", comment in StartHarness.texts(activity))
        assertTrue("with its author's name", "Sari Wulandari" in StartHarness.texts(activity))
    }

    @Test
    fun articleCommentsPagedInTensListEachCommentOnce() {
        signIn()
        // The Retrofit instance and repository are built directly, outside the App's graphs, with
        // a plain `OkHttpClient`, so only the repository and its paging are under test.
        val retrofit = NetworkModule.provideRetrofitTribun(Gson(), OkHttpClient())
        // The repository gets a `UserPreference` over the same store that `signIn` wrote to.
        val comments = CommentRepositoryImpl(NetworkModule.provideNewDorvaNoApi(retrofit), retrofit.create(SSOApi::class.java), prefs)
        // There are 35 distinct texts: in pages of ten, that makes four pages with five comments
        // on the last, so three page boundaries are crossed.
        val posted = (1..35).map { "Komentar nomor $it" }
        val listed = runBlocking {
            posted.forEach { comments.postCommentX("newsportal", "7090", it, "") }
            // The presenter runs on `runBlocking`'s own dispatcher, taken from the context, so it
            // shares one thread with the loop below. Its event hook is empty because only the
            // snapshot is read.
            val presenter = object : PagingDataPresenter<CommentX>(coroutineContext[ContinuationInterceptor]!!) {
                override suspend fun presentPagingDataEvent(event: PagingDataEvent<CommentX>) {}
            }
            val collecting = launch { comments.getCommentXPaging("newsportal", 7090).collectLatest { presenter.collectFrom(it) } }
            // reads down to the last loaded comment until the list ends, as scrolling does
            withTimeout(20000) {
                // The loop stops only when the append state reports the end of pagination; a null
                // load state counts as not yet.
                while (presenter.loadStateFlow.value?.append?.endOfPaginationReached != true) {
                    // Reading the last loaded index is what makes the presenter ask for the next
                    // page, as a list scrolled to its end would.
                    if (presenter.size > 0) presenter.get(presenter.size - 1)
                    delay(100)
                }
            }
            // The collector is cancelled so that `runBlocking` can return; otherwise
            // `collectLatest` would keep it waiting.
            collecting.cancel()
            presenter.snapshot().items.map { it.commentText.orEmpty() }
        }
        shadowOf(Looper.getMainLooper()).idle() // what App's start queued, before the host clears the looper
        // Both sides are sorted, so order is not checked. Every posted text must appear, and a
        // page loaded twice would add duplicates and fail.
        assertEquals("each posted comment is listed once", posted.sorted(), listed.sorted())
    }

    @Test
    fun signedOutPostOpensLoginAndSendsNothing() {
        // The login screen calls Facebook's LoginManager: a device has the SDK started by the manifest's
        // init provider at start; the host creates providers on first use.
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java, "mobile.android.tribun.FacebookInitProvider")
        val activity = StartHarness.activity(StartHarness.launch("COMMENT?id=7002&section=newsportal&url="))
        // There is no `signIn` call here, so the reader is still signed out from `signedOut`.
        val stored = StartHarness.backend().collection("comments").map { it.asJsonObject }.first { it["article_id"].asString == "7002" }
        StartHarness.settle(15000) { stored["comment_text"].asString in StartHarness.texts(activity) }
        // The count is taken after the list has loaded, so any row the tap adds would raise it.
        val before = StartHarness.backend().collection("comments").size()
        typeInto(activity, "Komentar tanpa masuk")
        tapDescribed(activity, "arrow up")
        // The login screen is recognised by this heading text.
        StartHarness.settle(5000) { "Tribun Network ID" in StartHarness.texts(activity) }
        assertTrue("login opens: ${StartHarness.texts(activity)}", "Tribun Network ID" in StartHarness.texts(activity))
        assertEquals("no comment was sent", before, StartHarness.backend().collection("comments").size())
    }

    @Test
    fun aReplyUnderACommentIsStoredAndShown() {
        signIn()
        val comments = StartHarness.backend().collection("comments").map { it.asJsonObject }.filter { it["article_id"].asString == "7001" }
        val activity = StartHarness.activity(StartHarness.launch("COMMENT?id=7001&section=newsportal&url="))
        // The wait covers every comment, so the reply button tapped below belongs to a loaded
        // comment.
        StartHarness.settle(15000) { comments.all { it["comment_text"].asString in StartHarness.texts(activity) } }
        StartHarness.click(activity, "Balas") // the first comment's reply button
        val reply = "Setuju, semoga semua cepat pulih."
        typeInto(activity, reply)
        tapDescribed(activity, "arrow up")
        val stored = { StartHarness.backend().collection("commentReplies").map { it.asJsonObject }.firstOrNull { it["comment_text"].asString == reply } }
        StartHarness.settle(10000) { stored() != null && reply in StartHarness.texts(activity) }
        val row = stored()
        assertTrue("the reply reached the backend", row != null)
        // The reply must hang under one of this article's comments; which one is not pinned down.
        assertTrue("under one of the article's comments", comments.any { it["comment_id"].asString == row!!["comment_id"].asString })
        assertEquals("9001", row!!["user_id"].asString)
        assertTrue("the reply shows under its comment", reply in StartHarness.texts(activity))
        assertTrue("with its author's name", "Sari Wulandari" in StartHarness.texts(activity))
    }

    @Test
    fun searchTypedOnTheSearchScreenListsTheMatchingArticles() {
        val keyword = "naik"
        // The match is case-insensitive over title or subtitle. Each article row must have a
        // subtitle, or `asString` on the missing field throws.
        val matching = articles.filter { it.title.contains(keyword, true) || it["subtitle"].asString.contains(keyword, true) }.map { it.title }
        val titles = articles.map { it.title }.toSet()
        val activity = StartHarness.activity(StartHarness.launch("SEARCH"))
        typeInto(activity, keyword)
        // This runs the field's IME action, as pressing search on the keyboard would.
        imeAction(activity)
        // the results page (the search page before it lists popular articles)
        StartHarness.settle(15000) { StartHarness.texts(activity).let { t -> t.any { it.startsWith("Menampilkan semua tentang") } && t.any { it in titles } } }
        val shown = StartHarness.texts(activity).filter { it in titles }
        // Only texts equal to a stored title are considered. The check accepts any non-empty
        // subset of the matches, not necessarily all of them.
        assertTrue("the stored matches show, and only they: $shown", shown.isNotEmpty() && shown.all { it in matching })
    }

    @Test
    fun tagSearchListsTheTaggedArticles() {
        // The tag must match exactly, including case.
        val tagged = articles.filter { a -> a["tags"].asJsonArray.any { it.asString == "trending" } }.map { it.title }
        val titles = articles.map { it.title }.toSet()
        val activity = StartHarness.activity(StartHarness.launch("SEARCH?tag=trending&title=Trending"))
        StartHarness.settle(15000) { StartHarness.texts(activity).any { it in titles } }
        val shown = StartHarness.texts(activity).filter { it in titles }
        assertTrue("the tagged articles show, and only they: $shown", shown.isNotEmpty() && shown.all { it in tagged })
    }

    @Test
    fun tagSearchTribunMeTabListsThePostsAboutTheTag() {
        val captions = StartHarness.backend().collection("mePosts").map { it.asJsonObject["caption"].asString }
        // A caption counts as matching when it contains the word in any case.
        val matching = captions.filter { it.contains("Banjir", true) }
        // sectionTo=3 opens the results on their TribunMe tab
        val activity = StartHarness.activity(StartHarness.launch("SEARCH?tag=banjir&title=Banjir&sectionTo=3"))
        StartHarness.settle(15000) { StartHarness.texts(activity).any { it in captions } }
        val shown = StartHarness.texts(activity).filter { it in captions }
        assertTrue("the posts about the tag show, and only they: $shown", shown.isNotEmpty() && shown.all { it in matching })
    }

    @Test
    fun aBookmarkedArticleShowsOnTheBookmarkScreen() {
        signIn()
        val titles = articles.map { it.title }.toSet()
        val activity = StartHarness.activity(StartHarness.launch())
        StartHarness.settle(15000) { StartHarness.texts(activity).any { it in titles } }
        // The test takes whichever stored title Home shows first, so it does not depend on the
        // feed's order.
        val title = StartHarness.texts(activity).first { it in titles }
        // Some item text must end in two spaces, a bullet, two spaces and an age, for example "5
        // menit lalu" or "baru saja".
        assertTrue("the list's items show their age", StartHarness.texts(activity).any { Regex("  •  (\\d+ \\w+ lalu|baru saja)$").containsMatchIn(it) })
        StartHarness.click(activity, title) // Home's list opens the article
        // "Terbaru" belongs to Home, so its absence marks that the article screen has replaced
        // Home.
        StartHarness.settle(10000) { "Terbaru" !in StartHarness.texts(activity) && title in StartHarness.texts(activity) }
        // `fromRight = 1` is the second control from the right, the bookmark.
        tapTopBar(activity, fromRight = 1) // the article's bar: back, font size, bookmark, share
        // The bookmark is checked in the preference store, by title, before the test goes back.
        StartHarness.settle(5000) { runBlocking { title in prefs.flowBookmarkNews.first() } }
        activity.onBackPressedDispatcher.onBackPressed()
        StartHarness.settle(10000) { "Terbaru" in StartHarness.texts(activity) }
        tapTopBar(activity, fromRight = 0) // Home's bar: its menu opens the bookmarks through navigateIfAuthenticated
        StartHarness.settle(10000) { "Tersimpan" in StartHarness.texts(activity) && title in StartHarness.texts(activity) }
        val texts = StartHarness.texts(activity)
        assertTrue("the bookmark screen lists the saved article: $texts", "Tersimpan" in texts && title in texts)
        // Any other stored title on the bookmark screen fails the test.
        assertFalse("and no other: $texts", titles.any { it != title && it in texts })
    }

    @Test
    fun aSectionShowsEachOfItsArticlesBesideTheAds() {
        val sport = articles.filter { it["section"].asString == "sport" }.map { it.title }
        val activity = StartHarness.activity(StartHarness.launch("NEWS?section=sport"))
        // Every sport title must be among the texts on screen at the same moment.
        StartHarness.settle(15000) { StartHarness.texts(activity).containsAll(sport) }
        val texts = StartHarness.texts(activity)
        // "Iklan" is the label this test takes to mean an ad is showing.
        assertTrue("an ad shows: $texts", "Iklan" in texts)
        assertTrue("every stored sport article shows: $texts", texts.containsAll(sport))
    }

    @Test
    fun sharingAnArticleHandsTheBackendsLinkToTheShareSheet() {
        val stored = article(7002)
        val activity = StartHarness.activity(StartHarness.launch("DETAIL_NEWS?id=7002&section=${stored["site"].asString}"))
        StartHarness.settle(15000) { stored.title in StartHarness.texts(activity) }
        tapTopBar(activity, fromRight = 0) // the article's bar: back, font size, bookmark, share
        var chooser: Intent? = null
        StartHarness.settle(10000) {
            // `nextStartedActivity` returns null when none are left, which ends the sequence.
            // Started intents before the chooser are consumed and dropped.
            generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }?.let { chooser = it }
            chooser != null
        }
        // The chooser carries the actual send intent in `EXTRA_INTENT`.
        val sent = chooser?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        assertEquals(Intent.ACTION_SEND, sent?.action)
        // the link the backend made for the stored article, not the article's own url
        assertEquals("https://link.newsapp.example/${stored["site"].asString}/${stored["id"].asString}", sent?.getStringExtra(Intent.EXTRA_TEXT))
    }

    // ---- taps and typing through the semantics tree, as accessibility does

    private fun nodes(activity: Activity): List<SemanticsNode> {
        // The walk is depth-first from the decor view and skips invisible views along with their
        // children. For each Compose root it collects the whole unmerged semantics tree, root
        // first.
        val out = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) {
            out += node
            node.children.forEach(::collect)
        }
        fun visit(view: View) {
            if (view.visibility != View.VISIBLE) return
            // In the unmerged tree, an icon or label inside a clickable parent stays its own node,
            // which `tapDescribed` relies on when it climbs to that parent.
            if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
        }
        visit(activity.window.decorView)
        return out
    }

    private fun typeInto(activity: Activity, text: String) {
        // The first node that accepts `SetText` in traversal order gets the text, so on a screen
        // with several fields the earliest one found is used.
        StartHarness.settle(10000) { nodes(activity).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        val field = nodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        // `SetText` replaces the field's content rather than appending to it.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // Here settle is given only a time, a fixed pause so the new text can recompose before the
        // next step.
        StartHarness.settle(500)
    }

    private fun imeAction(activity: Activity) {
        // There is no wait here: `first` throws at once if no node offers an IME action.
        val field = nodes(activity).first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }
        field.config[SemanticsActions.OnImeAction].action!!.invoke()
        StartHarness.settle(1000)
    }

    private fun tapDescribed(activity: Activity, description: String) {
        // The description only has to be part of a content description. The loop then climbs
        // parents until one has `OnClick`, because an icon's description usually sits on a child
        // of the clickable node.
        var node = nodes(activity).firstOrNull { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // If neither the node nor any ancestor can be clicked, `checkNotNull` fails with the
        // description in its message.
        checkNotNull(node?.config?.getOrNull(SemanticsActions.OnClick)?.action) { "nothing to tap is described as $description" }.invoke()
        StartHarness.settle(1000)
    }

    /** Taps a button of the top bar (the top-most row of tappable controls), counted from the right. */
    private fun tapTopBar(activity: Activity, fromRight: Int) {
        // Zero-width nodes are dropped because they take no space on screen.
        val tappable = nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.width > 0f }
        // `minOf` throws if nothing on screen is tappable.
        val top = tappable.minOf { it.boundsInRoot.top }
        // Nodes whose top lies within 8 px of the highest one form the row, ordered right to left.
        // For example, with tops at 24, 26 and 120 the first two are the bar, and `fromRight = 0`
        // is the right-most control.
        val row = tappable.filter { it.boundsInRoot.top - top < 8f }.sortedByDescending { it.boundsInRoot.left }
        // The index throws if the bar has fewer than `fromRight` + 1 controls.
        row[fromRight].config[SemanticsActions.OnClick].action!!.invoke()
        StartHarness.settle(1000)
    }
}
