package mobile.android.tribun

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import androidx.media3.common.AdViewProvider
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.domain.auth.model.User
import mobile.android.tribun.model.ItemVideo
import mobile.android.tribun.repositories.BookmarkRepository
import nbs.nucleo.android_tribun_player.R
import nbs.nucleo.android_tribun_player.TribunNucleoDetailActivity
import nbs.nucleo.android_tribun_player.TribunNucleoDetailVerticalActivity
import nbs.nucleo.android_tribun_player.presentation.comment.CommentVideoActivity
import nbs.nucleo.android_tribun_player.utils.TribunUiState
import nbs.nucleo.android_tribun_player.viewmodel.TribunDetailListVodViewModel
import nbs.nucleo.core_player.NucleoPlayerView
import nbs.nucleo.core_player.base.manager.NucleoPlayerManager
import nbs.nucleo.core_player.component.NucleoForwardButtonComponent
import nbs.nucleo.core_player.component.NucleoLoadingBufferComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers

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
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        started.forEach { it.pause().stop().destroy() }
        // Compose's main-thread dispatcher is one for the whole JVM: what the ended screens hand it runs
        // now, before the host clears the looper for the next test (a dispatch lost there leaves it waiting
        // for good, and no later screen recomposes)
        StartHarness.settle(1000)
        stopKoin()
    }

    private fun store(name: String) = StartHarness.backend().collection(name).map { it.asJsonObject }
    private fun vods(category: String) =
        store("vods").filter { it["category"].asJsonObject["xid"].asString == category }.sortedByDescending { it["publishedAt"].asString }
    private fun JsonObject.text(key: String) = this[key].asString

    /** The hub's tabs are the stored categories; the route's category tab lists that category's stored videos only. */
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
     * A horizontal hub item opens the detail player on that video: its name, then "Video
     * Lainnya" with the other stored horizontal videos, the video itself not among them.
     */
    @Test
    fun hubItemOpensTheHorizontalPlayerOnTheStoredVideo() {
        val video = vods("LOCAL_EXP").first()
        val related = store("vods").filter { it["orientationId"].asInt == 1 && it.text("xid") != video.text("xid") }.map { it.text("name") }
        val player = openFromHub("LOCAL_EXP", video.text("name"), TribunNucleoDetailActivity::class.java)
        StartHarness.settle(20000, player) { "Video Lainnya" in texts(player) }
        // the screen's Compose texts in order (the player view's own title and time bar follow them)
        val texts = StartHarness.nodes(player).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        val lainnya = texts.drop(texts.indexOf("Video Lainnya") + 1)
        assertTrue("the video's name: $texts", video.text("name") in texts.take(texts.indexOf("Video Lainnya")))
        assertTrue("other horizontal videos under Video Lainnya: $lainnya", lainnya.any { it in related })
        assertFalse("the video itself is not among them: $lainnya", video.text("name") in lainnya)
    }

    /** A vertical (shorts) hub item hands its list over through VideoDataRepository to the shorts player. */
    @Test
    fun hubShortOpensTheVerticalPlayerOnTheStoredVideo() {
        val video = vods("VIRAL").first()
        val player = openFromHub("VIRAL", video.text("name"), TribunNucleoDetailVerticalActivity::class.java)
        StartHarness.settle(15000, player) { video.text("name") in texts(player) }
        assertTrue("shorts title: ${texts(player)}", video.text("name") in texts(player))
    }

    /** A short opened while the shorts player is on top (its single-top intent goes to onNewIntent) shows in that player, which stays open. */
    @Test
    fun shortOpenedOverTheVerticalPlayerShowsInIt() {
        val (first, second) = vods("VIRAL").map { it.text("name") }
        val hub = StartHarness.activity(StartHarness.launch("VIDEO?section=VIRAL"))
        StartHarness.settle(20000) { texts(hub).containsAll(listOf(first, second)) }
        StartHarness.click(hub, first)
        val controller = Robolectric.buildActivity(TribunNucleoDetailVerticalActivity::class.java, shadowOf(hub).nextStartedActivity).also { started += it }.setup()
        StartHarness.settle(15000, controller.get()) { first in texts(controller.get()) }
        StartHarness.click(hub, second)
        controller.newIntent(shadowOf(hub).nextStartedActivity)
        StartHarness.settle(15000, controller.get()) { second in texts(controller.get()) }
        assertFalse("the player stays open", controller.get().isFinishing)
        assertTrue("the second short: ${texts(controller.get())}", second in texts(controller.get()))
    }

    /** A live that has ended, opened from its push, shows the live-end view with no video loaded behind it. */
    @Test
    fun endedLiveShowsTheLiveEndViewWithNoVideoBehindIt() {
        val live = store("lives").first { !it["isLive"].asBoolean }
        val main = StartHarness.activity(StartHarness.launch(extras = bundleOf("extra_content_id" to live.text("xid"), "extra_type" to "live")))
        StartHarness.settle(10000) { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(TribunNucleoDetailActivity::class.java.name, intent.component?.className)
        val player = Robolectric.buildActivity(TribunNucleoDetailActivity::class.java, intent).also { started += it }.setup().get()
        StartHarness.settle(20000, player) { "Siaran langsung telah berakhir" in texts(player) }
        assertTrue("live-end view: ${texts(player)}", "Siaran langsung telah berakhir" in texts(player))
        assertEquals("media loaded behind the live-end view", 0, ReflectionHelpers.getField<Player>(player, "player").mediaItemCount)
    }

    /** The player's comment button opens the comment screen, which lists that video's stored comments. */
    @Test
    fun playerCommentActionListsTheVideosStoredComments() {
        val video = vods("LOCAL_EXP").first()
        val mine = store("videoComments").filter { it.text("video_xid") == video.text("xid") }.map { it.text("comment_text") }
        val others = store("videoComments").filter { it.text("video_xid") != video.text("xid") }.map { it.text("comment_text") }
        val comments = openComments(video)
        StartHarness.settle(15000, comments) { texts(comments).containsAll(mine) }
        val texts = texts(comments)
        assertTrue("stored comments of ${video.text("xid")}: $texts", texts.containsAll(mine))
        assertTrue("count header: $texts", "${mine.size} Komentar" in texts)
        assertFalse("other videos' comments: $texts", texts.any { it in others })
    }

    /** With all of a video's comments on the first page, showing the last one asks the backend for no further page. */
    @Test
    fun videoCommentsAllOnTheFirstPageAskForNoFurtherPage() {
        val video = vods("LOCAL_EXP").first()
        val mine = store("videoComments").filter { it.text("video_xid") == video.text("xid") }.map { it.text("comment_text") }
        val comments = openComments(video)
        StartHarness.settle(15000, comments) { texts(comments).containsAll(mine) }
        StartHarness.settle(3000, comments)
        // the view model logs each page it asks for
        val pages = ShadowLog.getLogsForTag("CommentViewModel").map { it.msg }
        assertTrue("pages asked for: $pages", pages.isNotEmpty() && pages.all { it.endsWith("page 1") })
    }

    /** A comment typed under a video and sent is stored by the backend, and the video's comment list reads it back. */
    @Test
    fun commentSentUnderAVideoIsStoredAndListed() {
        signIn()
        val video = vods("LOCAL_EXP").first()
        val comment = "Sudah saya coba, enak sekali"
        val comments = openComments(video)
        StartHarness.settle(15000, comments) { "Write a comment..." in texts(comments) }
        send(comments, comment)
        StartHarness.settle(10000, comments) { store("videoComments").any { it.text("comment_text") == comment } }
        val stored = store("videoComments").filter { it.text("comment_text") == comment }
        assertEquals("one comment is stored: $stored", 1, stored.size)
        assertEquals(video.text("xid"), stored.single().text("video_xid"))
        // the screen opened again on that video reads it back from the backend
        val again = Robolectric.buildActivity(CommentVideoActivity::class.java, comments.intent).also { started += it }.setup().get()
        StartHarness.settle(15000, again) { comment in texts(again) }
        assertTrue("the posted comment is listed: ${texts(again)}", comment in texts(again))
        assertTrue("with its author's name: ${texts(again)}", "Sari Wulandari" in texts(again))
    }

    /** A reply sent under a video's comment is stored under it and shows with its author's name. */
    @Test
    fun replySentUnderAVideoCommentIsStoredAndShown() {
        signIn()
        val video = vods("LOCAL_EXP").first()
        val mine = store("videoComments").filter { it.text("video_xid") == video.text("xid") }
        val reply = "Iya, resepnya memang mudah"
        val comments = openComments(video)
        StartHarness.settle(15000, comments) { mine.all { it.text("comment_text") in texts(comments) } }
        StartHarness.click(comments, "Balas") // the first comment's reply button
        send(comments, reply)
        val stored = { store("videoCommentReplies").firstOrNull { it.text("comment_text") == reply } }
        StartHarness.settle(10000, comments) { stored() != null && reply in texts(comments) }
        assertTrue("under one of the video's comments: ${stored()}", mine.any { it.text("comment_id") == stored()?.text("comment_id") })
        assertTrue("the reply shows with its author's name: ${texts(comments)}", reply in texts(comments) && "Sari Wulandari" in texts(comments))
    }

    /** DETAIL_VIDEO?id= shows the stored video's title and text (to a user with a session), with no crash on the way. */
    @Test
    fun detailVideoRouteShowsTheStoredVideo() {
        runBlocking { UserPreference(ApplicationProvider.getApplicationContext(), Gson()).saveSession(listOf("session=abc")) }
        val video = store("videos").first()
        var crash: Throwable? = null // on a device, an uncaught exception on the main thread ends the app
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crash = e }
        val activity = StartHarness.activity(StartHarness.launch("DETAIL_VIDEO?id=${video.text("id")}"))
        StartHarness.settle(15000) { video.text("title") in StartHarness.texts(activity) }
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals("no crash", null, crash)
        val texts = StartHarness.texts(activity)
        assertTrue("title: $texts", video.text("title") in texts)
        assertTrue("body: $texts", texts.any { "Banjir rob kembali" in it })
    }

    /** The player's bookmark button stores the video; the snackbar's "Open Bookmark" opens the bookmarks on their Video tab, which lists it. */
    @Test
    fun playerBookmarkShowsTheVideoOnTheBookmarkScreen() {
        signIn()
        val video = vods("LOCAL_EXP").first()
        val player = openFromHub("LOCAL_EXP", video.text("name"), TribunNucleoDetailActivity::class.java)
        StartHarness.settle(20000, player) { "Video Lainnya" in texts(player) }
        // the bar's icons: back, bookmark, share
        val icon = StartHarness.nodes(player).filter { "Icon" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }[1]
        icon.parent!!.config[SemanticsActions.OnClick].action!!.invoke()
        StartHarness.settle(10000, player) { "Open Bookmark" in texts(player) }
        StartHarness.click(player, "Open Bookmark")
        val bookmarks = StartHarness.activity(StartHarness.launch(shadowOf(player).nextStartedActivity.getStringExtra("extra_route")))
        StartHarness.settle(10000) { video.text("name") in StartHarness.texts(bookmarks) }
        assertTrue("the saved video: ${StartHarness.texts(bookmarks)}", video.text("name") in StartHarness.texts(bookmarks))
    }

    /** A saved video opened from the bookmarks (which hands it over in BookmarkRepository): its bar's bookmark button removes it. */
    @Test
    fun bookmarkButtonOnASavedVideosDetailRemovesTheBookmark() {
        signIn()
        val video = store("videos").first()
        val saved = ItemVideo(null, video.text("id").toInt(), null, null, null, null, null, video.text("title"), null, null, null)
        val prefs = UserPreference(ApplicationProvider.getApplicationContext(), Gson())
        runBlocking { prefs.saveBookmarkVideo(Gson().toJson(listOf(saved))) }
        BookmarkRepository.selectedVideo = saved
        val activity = StartHarness.activity(StartHarness.launch("DETAIL_VIDEO?id=${video.text("id")}&idYoutube=null&isLive=false"))
        StartHarness.settle(15000) { video.text("title") in StartHarness.texts(activity) }
        // the bar's icons: bookmark, share
        val icon = StartHarness.nodes(activity).first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Icon") }
        icon.parent!!.config[SemanticsActions.OnClick].action!!.invoke()
        val stored = { runBlocking { prefs.flowBookmarkVideo.first() } }
        StartHarness.settle(10000) { "\"id\":${video.text("id")}" !in stored() }
        assertFalse("the video is no longer saved: ${stored()}", "\"id\":${video.text("id")}" in stored())
    }

    /** A short opened alone (a search result) gets more of its category appended; swiping on plays the next one. */
    @Test
    fun shortOpenedAloneSwipesOnToTheNextShortOfItsCategory() {
        val video = vods("VIRAL").first { "kuliner" in it.text("name") }
        val others = vods("VIRAL").map { it.text("name") } - video.text("name")
        val search = StartHarness.activity(StartHarness.launch("SEARCH"))
        StartHarness.settle(10000) { StartHarness.nodes(search).any { it.config.getOrNull(SemanticsActions.OnImeAction) != null } }
        val field = StartHarness.nodes(search).first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("kuliner"))
        field.config[SemanticsActions.OnImeAction].action!!.invoke()
        StartHarness.settle(15000) { "Short" in texts(search) }
        StartHarness.click(search, "Short")
        StartHarness.settle(15000) { video.text("name") in texts(search) }
        StartHarness.click(search, "play_icon")
        val intent = shadowOf(search).nextStartedActivity
        val player = Robolectric.buildActivity(TribunNucleoDetailVerticalActivity::class.java, intent).also { started += it }.setup().get()
        StartHarness.settle(15000, player) { video.text("name") in texts(player) }
        // the pager pages down once the category's next page has come in
        StartHarness.settle(15000, player) {
            StartHarness.nodes(player).firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.PageDown)?.action }?.invoke() == true
        }
        StartHarness.settle(15000, player) { texts(player).any { it in others } }
        assertTrue("the next short plays: ${texts(player)}", texts(player).any { it in others })
    }

    /** The player's forward button moves ten seconds ahead while the video's length is not known yet. */
    @Test
    fun playerForwardMovesAheadWhileTheLengthIsUnknown() {
        val video = vods("LOCAL_EXP").first()
        val player = openFromHub("LOCAL_EXP", video.text("name"), TribunNucleoDetailActivity::class.java)
        val view = { player.window.decorView.findViewById<NucleoPlayerView>(R.id.playerViewNormal) }
        StartHarness.settle(20000, player) { view()?.getPlayer() != null }
        val exo = view()!!.getPlayer()!!
        val forward = player.window.decorView.findViewById<View>(R.id.forwardButton)!!
        assertTrue("the length is unknown and the button shows", exo.duration == C.TIME_UNSET && forward.isShown)
        val from = exo.currentPosition
        forward.performClick()
        StartHarness.settle(500, player)
        assertEquals(from + 10000, exo.currentPosition)
    }

    /** The list view model hands each listed video on with its stream, the HLS playback, not its uploaded source file. */
    @Test
    fun listedVodsCarryTheirHlsPlayback() {
        val model = TribunDetailListVodViewModel(GlobalContext.get().get())
        model.getListVod()
        StartHarness.settle(10000) { model.detailListVodResponse.value is TribunUiState.Success }
        val item = model.getListVideoUrl().items.first()
        val stored = store("vods").first { it.text("xid") == item.xid }
        assertEquals(stored["playback"].asJsonObject["hls"].asJsonObject.text("url"), item.videoPlayback?.url)
    }

    /** The player manager seeks where it is asked, though nothing that far ahead is buffered yet. */
    @Test
    fun playerManagerSeeksPastTheBufferedData() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = NucleoPlayerManager(context)
        manager.buildPlayer(false, AdViewProvider { FrameLayout(context) }) {}
            .setMediaItem(MediaItem.fromUri(vods("LOCAL_EXP").first()["playback"].asJsonObject["hls"].asJsonObject.text("url")))
        manager.seekTo(30000)
        assertEquals(30000L, manager.getCurrentPosition())
        manager.release()
    }

    /** A READY player that loads ahead while it plays shows no loading overlay, and the forward button stays. */
    @Test
    fun loadingOverlayStaysHiddenWhileAReadyPlayerLoadsAhead() {
        val (loading, player) = loadingView()
        val forward = NucleoForwardButtonComponent(loading.context).also { (loading.parent as ViewGroup).addView(it) }
        player.set { setPlaybackState(Player.STATE_READY) }
        frames(1000)
        player.set { setIsLoading(true) }
        frames(1000)
        assertEquals("loading overlay", View.GONE, loading.visibility)
        assertEquals("forward button", View.VISIBLE, forward.visibility)
    }

    /** Buffering again while the overlay still fades out after READY (as right after a seek) leaves it shown. */
    @Test
    fun loadingOverlayShowsWhenBufferingResumesDuringItsFadeOut() {
        val (loading, player) = loadingView()
        player.set { setPlaybackState(Player.STATE_BUFFERING) }
        frames(1000)
        player.set { setPlaybackState(Player.STATE_READY) }
        player.set { setPlaybackState(Player.STATE_BUFFERING) }
        frames(1000)
        assertEquals(View.VISIBLE, loading.visibility)
    }

    /** The loading spinner stops turning once its view leaves the window, and turns again once it is back. */
    @Test
    fun loadingSpinnerStopsWhileItsViewIsOutOfTheWindow() {
        val (loading, _) = loadingView()
        val root = loading.parent as ViewGroup
        val spinner = loading.getChildAt(0)
        root.removeView(loading)
        val at = spinner.rotation
        frames(1000)
        assertEquals("out of the window", at, spinner.rotation, 0f)
        root.addView(loading)
        val back = spinner.rotation
        frames(1000)
        assertNotEquals("back in the window", back, spinner.rotation, 0f)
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

    /** Opens the horizontal player on [video] from the hub and taps its comment button; runs the comment screen it starts. */
    private fun openComments(video: JsonObject): CommentVideoActivity {
        val player = openFromHub("LOCAL_EXP", video.text("name"), TribunNucleoDetailActivity::class.java)
        StartHarness.settle(20000, player) { video.text("name") in texts(player) }
        StartHarness.click(player, "Comment")
        val intent = shadowOf(player).nextStartedActivity
        assertEquals(CommentVideoActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(CommentVideoActivity::class.java, intent).also { started += it }.setup().get()
    }

    private fun texts(activity: Activity) = StartHarness.texts(activity)

    /** A loading view in a shown activity's window, attached to a player whose state the test sets. */
    private fun loadingView(): Pair<NucleoLoadingBufferComponent, StatePlayer> {
        val activity = Robolectric.buildActivity(Activity::class.java).also { started += it }.setup().get()
        val loading = NucleoLoadingBufferComponent(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(loading) })
        return loading to StatePlayer().also(loading::attachPlayer)
    }

    /** Runs the main looper's clock [millis] on, drawing the frames (animations) due on the way. */
    private fun frames(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** A player with one item whose state the test sets. */
    private class StatePlayer : SimpleBasePlayer(Looper.getMainLooper()) {
        private var now = State.Builder().setPlaylist(listOf(MediaItemData.Builder("v").build())).build()
        override fun getState(): State = now
        fun set(change: State.Builder.() -> Unit) {
            now = now.buildUpon().apply(change).build()
            invalidateState()
        }
    }

    /** What login stores: a session and the SSO user (the stored account, whose comments carry its name). */
    private fun signIn() = runBlocking {
        UserPreference(ApplicationProvider.getApplicationContext(), Gson()).run {
            saveSession(listOf("session=abc"))
            save(User(mykompasId = "9001"), "tok-9001", Long.MAX_VALUE, "email")
        }
    }

    /** Types [text] into the comment field and taps send. */
    private fun send(comments: Activity, text: String) {
        val field = StartHarness.nodes(comments).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        StartHarness.settle(1000, comments) { false }
        StartHarness.click(comments, "arrow up")
    }
}
