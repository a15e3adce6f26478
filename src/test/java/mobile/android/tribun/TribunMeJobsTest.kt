package mobile.android.tribun

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import kotlinx.coroutines.runBlocking
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference
import mobile.android.tribun.tribun_me.data.response.comment.CommentItem
import mobile.android.tribun.tribun_me.navigation.TribunMeRoute
import mobile.android.tribun.tribun_me.screen.profile.model.FollowersFollowingTabOption
import mobile.android.tribun.tribun_me.screen.user.model.TabOption
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Tribun Me against the stand-in backend's NBS-ME routes: the feed tab, a post with its
 * comments, a profile with its posts and followers, and the people who liked a post or whom it mentions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TribunMeJobsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            StartHarness.backend()
        }

        private const val TOKEN = "tm-sesi-rina"
    }

    @After
    fun stop() {
        stopKoin()
    }

    private fun store(name: String) = StartHarness.backend().collection(name).map { it.asJsonObject }
    private fun JsonObject.text(path: String): String =
        path.split('.').fold(this as com.google.gson.JsonElement) { o, k -> o.asJsonObject[k] }.asString

    /** Stores a session as the login flow does: the portal's cookies and the NBS session (AuthViewModel). */
    private fun signIn() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        runBlocking { UserPreference(context, Gson()).saveSession(listOf("tribun_session=rina; Path=/")) }
        NbsXTribunPreference(context).apply {
            accesTokenNBS = TOKEN
            refreshTokenNBS = "$TOKEN-refresh"
            isLogin = true
            isLogout = false
        }
    }

    private fun open(route: String?, until: (List<String>) -> Boolean): Pair<MainActivity, List<String>> {
        val activity = StartHarness.activity(StartHarness.launch(route))
        StartHarness.settle(20000) { until(StartHarness.texts(activity)) }
        return activity to StartHarness.texts(activity)
    }

    // 33: the login-gated tab opens the feed, which lists the stored feed entries newest first
    @Test
    fun feedTabShowsTheStoredFeed() {
        signIn()
        val captions = store("meFeeds").sortedByDescending { it.text("createdAt") }.map { it.text("post.caption") }
        val (activity, _) = open(null) { "Tribun Me" in it }
        StartHarness.click(activity, "Tribun Me")
        StartHarness.settle(20000) { StartHarness.texts(activity).containsAll(captions) }
        val shown = StartHarness.texts(activity).filter { it in captions }
        assertEquals("the feed shows the stored posts, newest first", captions, shown.distinct())
    }

    // 33: liking a post in the feed reaches the backend as the signed-in user
    @Test
    fun likingAPostInTheFeedReachesTheBackend() {
        signIn()
        // "Suka" under the first post on screen, the newest
        val post = store("meFeeds").maxBy { it.text("createdAt") }.getAsJsonObject("post")
        val before = store("meLikes").count { it.text("postXid") == post.text("xid") }
        val (activity, _) = open("TRIBUN_ME") { post.text("caption") in it }
        StartHarness.click(activity, "Suka")
        StartHarness.settle(5000) { store("meLikes").count { it.text("postXid") == post.text("xid") } != before }
        val mine = store("meLikes").filter { it.text("postXid") == post.text("xid") && it["bearer"]?.asString == "Bearer $TOKEN" }
        assertEquals("the like is stored for this user", 1, mine.size)
    }

    // 35: a post written on the create screen is stored by the backend for the signed-in user
    @Test
    fun writingAPostStoresIt() {
        signIn()
        val caption = "Jalan Sudirman ramai lancar sore ini #lalulintas"
        val (activity, _) = open("TRIBUN_ME_POST?post_key=&avatarUrl=&userName=Rina") { "Post" in it }
        type(activity, caption)
        StartHarness.click(activity, "Post")
        StartHarness.settle(10000) { store("mePosts").any { it["caption"]?.asString == caption } }
        val stored = store("mePosts").filter { it["caption"]?.asString == caption }
        assertEquals("one post is stored with the caption typed", 1, stored.size)
        assertEquals("Bearer $TOKEN", stored.single()["bearer"].asString)
    }

    /** Types into the screen's text field, through its semantics action as an IME would. */
    private fun type(activity: MainActivity, text: String) {
        val field = checkNotNull(node(activity) { it.config.getOrNull(SemanticsActions.SetText) != null }) { "no text field on screen" }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        StartHarness.settle(1000)
    }

    private fun node(activity: MainActivity, test: (SemanticsNode) -> Boolean): SemanticsNode? = StartHarness.nodes(activity).firstOrNull(test)

    /** Writes a post on the create screen as the signed-in user; returns it as the backend stores it. */
    private fun post(caption: String): JsonObject {
        val (activity, _) = open("TRIBUN_ME_POST?post_key=&avatarUrl=&userName=Rina") { "Post" in it }
        type(activity, caption)
        StartHarness.click(activity, "Post")
        StartHarness.settle(10000) { store("mePosts").any { it["caption"]?.asString == caption } }
        return store("mePosts").single { it["caption"]?.asString == caption }
    }

    // 33, 35: a post made in Tribun Me is its author's (the signed-in user's) and shows in the feed and on the author's profile
    @Test
    fun aPostMadeInTribunMeShowsInTheFeedAndTheAuthorsProfile() {
        signIn()
        val caption = "Antrean SIM keliling di Monas sudah panjang pagi ini"
        val author = store("users").single { it["bearer"]?.asString == "Bearer $TOKEN" }
        assertEquals("the post is the signed-in user's", author.text("xid"), post(caption).text("owner.xid"))
        val (activity, _) = open(null) { "Tribun Me" in it }
        StartHarness.click(activity, "Tribun Me")
        StartHarness.settle(20000) { "Suka" in StartHarness.texts(activity) }
        scrollTo(activity, caption)
        assertTrue("the feed shows the new post: ${StartHarness.texts(activity)}", caption in StartHarness.texts(activity))
        val (_, texts) = open("TRIBUN_ME_PROFILE?id=${author.text("xid")}") { caption in it }
        assertTrue("the author's profile shows it: $texts", caption in texts && author.text("fullName") in texts)
    }

    /** Opens the post's author profile and its own-post menu (newest own post first). */
    private fun ownPostMenu(post: JsonObject): MainActivity {
        val (activity, _) = open("TRIBUN_ME_PROFILE?id=${post.text("owner.xid")}") { post.text("caption") in it }
        StartHarness.click(activity, "Edit post")
        StartHarness.settle(5000) { "Hapus" in StartHarness.texts(activity) }
        return activity
    }

    /** Scrolls the screen's list down until [text] shows (the host composes only what fits on screen). */
    private fun scrollTo(activity: MainActivity, text: String) {
        repeat(10) {
            if (text in StartHarness.texts(activity)) return
            val list = node(activity) { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null && it.config.getOrNull(SemanticsActions.ScrollBy) != null }
            checkNotNull(list) { "nothing to scroll" }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 1500f)
            StartHarness.settle(1000) { text in StartHarness.texts(activity) }
        }
    }

    // 35: editing one's own post changes it in the backend and on screen
    @Test
    fun editingOwnPostChangesIt() {
        signIn()
        val stored = post("Macet panjang di tol dalam kota sejak pukul tujuh")
        val edited = "Tol dalam kota sudah lancar kembali"
        val activity = ownPostMenu(stored)
        StartHarness.click(activity, "Edit")
        StartHarness.settle(5000) { "Selesai" in StartHarness.texts(activity) }
        type(activity, edited)
        StartHarness.click(activity, "Selesai")
        StartHarness.settle(10000) { edited in StartHarness.texts(activity) }
        val mine = { c: String -> store(c).map { if (it.has("post")) it.getAsJsonObject("post") else it }.single { it.text("xid") == stored.text("xid") } }
        assertEquals("the post is changed", edited, mine("mePosts").text("caption"))
        assertEquals("and so is its feed entry", edited, mine("meFeeds").text("caption"))
        assertTrue("the profile shows the new text: ${StartHarness.texts(activity)}", edited in StartHarness.texts(activity))
    }

    // 33, 36: deleting one's own post removes it
    @Test
    fun deletingOwnPostRemovesIt() {
        signIn()
        val stored = post("Dijual cepat motor bekas, hubungi saya")
        val activity = ownPostMenu(stored)
        StartHarness.click(activity, "Hapus")
        StartHarness.settle(5000) { "Konfirmasi" in StartHarness.texts(activity) }
        StartHarness.click(activity, "Hapus")
        StartHarness.settle(10000) { stored.text("caption") !in StartHarness.texts(activity) }
        assertTrue("the post is gone", store("mePosts").none { it.text("xid") == stored.text("xid") })
        assertTrue("and its feed entry", store("meFeeds").none { it.text("post.xid") == stored.text("xid") })
        assertFalse("the profile no longer shows it", stored.text("caption") in StartHarness.texts(activity))
    }

    // 16, 33, 36: after login the feed's own-profile action (the avatar above the feed) opens the signed-in user's profile
    @Test
    fun afterLoginTheFeedsOwnProfileActionOpensTheSignedInUsersProfile() {
        val email = store("ssoUsers").first().getAsJsonObject("user").text("email")
        val activity = logIn(email, "rahasia123")
        val me = store("meUsers").single { it.text("email") == email }
        val own = store("meFeeds").filter { it.text("post.owner.xid") == me.text("xid") }.map { it.text("post.caption") }
        StartHarness.click(activity, "Tribun Me")
        StartHarness.settle(20000) { node(activity) { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Round Image") == true } != null }
        StartHarness.click(activity, "Round Image")
        StartHarness.settle(15000) { StartHarness.texts(activity).containsAll(own + me.text("fullName")) }
        val texts = StartHarness.texts(activity)
        assertTrue("the signed-in user's profile and posts show: $texts", own.isNotEmpty() && texts.containsAll(own + me.text("fullName")))
    }

    // 16, 35, 36: a reader's first sign-in gives them a Tribun Me user under the account's name: their post carries it,
    // and their own profile shows them and the post, whose menu edits or deletes it
    @Test
    fun aFirstSignInGivesTheReaderATribunMeProfile() {
        val account = store("ssoUsers").single { it.text("user.first_name") == "Dewi" }.getAsJsonObject("user")
        val name = "${account.text("first_name")} ${account.text("last_name")}"
        assertTrue("no Tribun Me user yet", store("users").none { it["email"]?.asString == account.text("email") })
        logIn(account.text("email"), "dewi2025")
        StartHarness.settle(10000) { store("users").any { it["email"]?.asString == account.text("email") } }
        val stored = post("Pasar pagi di Kebayoran sepi pembeli hari ini")
        assertEquals("the post carries the reader's name", name, stored.text("owner.fullName"))
        val activity = ownPostMenu(stored)
        StartHarness.settle(5000) { name in StartHarness.texts(activity) }
        val texts = StartHarness.texts(activity)
        assertTrue("the own profile shows the reader, the post and its menu: $texts", listOf(name, stored.text("caption"), "Hapus").all { it in texts })
        // deleting it works as for stored users (and leaves the stored feed as the feed test reads it)
        StartHarness.click(activity, "Hapus")
        StartHarness.settle(5000) { "Konfirmasi" in StartHarness.texts(activity) }
        StartHarness.click(activity, "Hapus")
        StartHarness.settle(10000) { store("meFeeds").none { it.text("post.xid") == stored.text("xid") } }
        assertTrue("the post is deleted", store("mePosts").none { it.text("xid") == stored.text("xid") })
    }

    /** Signs in on the login screen (Facebook's init provider made first, as a device does at start). */
    private fun logIn(email: String, password: String): MainActivity {
        val app = ApplicationProvider.getApplicationContext<App>()
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java, "${app.packageName}.FacebookInitProvider")
        val (activity, _) = open("LOGIN?source=profile") { "Tribun Network ID" in it }
        StartHarness.type(activity, "Tribun Network ID", email)
        StartHarness.type(activity, "Password", password)
        StartHarness.click(activity, "Login")
        StartHarness.settle(15000) { "Tribun Me" in StartHarness.texts(activity) }
        return activity
    }

    // 39: the feed's "Lihat Semua" opens the list of suggested accounts
    @Test
    fun seeAllListsTheSuggestedAccounts() {
        signIn()
        val suggested = store("meUsers").filter { it["isKOL"].asBoolean && !it["isFollowed"].asBoolean }.map { it.text("fullName") }
        val (activity, _) = open(null) { "Tribun Me" in it }
        StartHarness.click(activity, "Tribun Me")
        StartHarness.settle(20000) { "Suka" in StartHarness.texts(activity) }
        scrollTo(activity, "Lihat Semua")
        StartHarness.click(activity, "Lihat Semua")
        StartHarness.settle(10000) { StartHarness.texts(activity).let { "Lihat Semua" !in it && it.containsAll(suggested) } }
        val texts = StartHarness.texts(activity)
        assertTrue("the list page replaces the feed: $texts", "Rekomendasi Figur" in texts && "Lihat Semua" !in texts)
        assertTrue("it lists the suggested accounts: $texts", suggested.isNotEmpty() && texts.containsAll(suggested))
    }

    // 34: a post opens with its text and the comments stored for it
    @Test
    fun postDetailShowsThePostAndItsComments() {
        signIn()
        val post = store("mePosts").first { p -> store("meComments").any { it.text("postXid") == p.text("xid") } }
        val comments = store("meComments").filter { it.text("postXid") == post.text("xid") }.map { it.text("caption") }
        val others = store("meComments").filter { it.text("postXid") != post.text("xid") }.map { it.text("caption") }
        val (_, texts) = open("TRIBUN_ME_DETAIL?xid=${post.text("xid")}") { t -> post.text("caption") in t && t.containsAll(comments) }
        assertTrue("the post's caption shows: $texts", post.text("caption") in texts)
        assertTrue("its stored comments show: $texts", texts.containsAll(comments) && comments.isNotEmpty())
        assertFalse("no other post's comments", texts.any { it in others })
    }

    // 34: a comment written under a post is stored for it, as the signed-in user
    @Test
    fun commentingOnAPostStoresTheComment() {
        signIn()
        val post = store("mePosts").first { it["status"].asJsonObject["id"].asInt == 1 }
        val comment = "Terima kasih infonya, semoga bermanfaat"
        val (activity, _) = open("TRIBUN_ME_DETAIL?xid=${post.text("xid")}") { post.text("caption") in it }
        type(activity, comment)
        StartHarness.click(activity, "Send Message")
        StartHarness.settle(10000) { store("meComments").any { it["caption"]?.asString == comment } }
        val stored = store("meComments").filter { it["caption"]?.asString == comment }
        assertEquals("one comment is stored under the post", listOf(post.text("xid")), stored.map { it.text("postXid") })
        assertEquals("Bearer $TOKEN", stored.single()["bearer"].asString)
    }

    // 34: a listed comment, with its author and who last changed it, goes through Java serialization (CommentItem is Serializable)
    @Test
    fun aListedCommentWritesThroughJavaSerialization() {
        val stored = store("meComments").first().apply { add("modifiedBy", JsonParser.parseString("""{"id":"u-rina","fullName":"Rina Marlina","role":"user"}""")) }
        val comment = Gson().fromJson(stored, CommentItem::class.java)
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { o -> o.writeObject(comment) } }.toByteArray()
        assertEquals("it reads back the same", comment, ObjectInputStream(bytes.inputStream()).readObject())
    }

    // 34: a post the backend reports locked (status 4) opens as not available, its text withheld
    @Test
    fun lockedPostOpensAsNotAvailable() {
        signIn()
        val post = store("mePosts").first { it["status"].asJsonObject["id"].asInt == 4 }
        val (_, texts) = open("TRIBUN_ME_DETAIL?xid=${post.text("xid")}") { "Konten Tidak Tersedia" in it }
        assertTrue("the not-available view shows: $texts", "Konten Tidak Tersedia" in texts)
        assertFalse("the caption is withheld", post.text("caption") in texts)
    }

    // 36: a profile shows the user and that user's posts only
    @Test
    fun profileShowsTheUserAndTheirPosts() {
        signIn()
        val user = store("meUsers").first { it.text("xid") == "u-budi" }
        val feeds = store("meFeeds")
        val own = feeds.filter { it.text("post.owner.xid") == user.text("xid") }.map { it.text("post.caption") }
        val others = feeds.filter { it.text("post.owner.xid") != user.text("xid") }.map { it.text("post.caption") }
        val (_, texts) = open("TRIBUN_ME_PROFILE?id=${user.text("xid")}") { it.containsAll(own) }
        assertTrue("the profile's name shows: $texts", user.text("fullName") in texts)
        assertTrue("the user's posts show: $texts", texts.containsAll(own))
        assertFalse("no one else's posts", texts.any { it in others })
    }

    // 36: following a profile reaches the backend as the signed-in user
    @Test
    fun followingAProfileReachesTheBackend() {
        signIn()
        val user = store("meUsers").first { !it["isFollowing"].asBoolean && !it["isMe"].asBoolean }
        val (activity, _) = open("TRIBUN_ME_PROFILE?id=${user.text("xid")}") { user.text("fullName") in it && "Follow" in it }
        StartHarness.click(activity, "Follow")
        val mine = { store("meFollowers").filter { it.text("of") == user.text("xid") && it["bearer"]?.asString == "Bearer $TOKEN" } }
        StartHarness.settle(5000) { mine().isNotEmpty() }
        assertEquals("the follow is stored for this user", 1, mine().size)
    }

    // 36: the followers list of a profile shows the stored followers
    @Test
    fun followersListShowsTheStoredFollowers() {
        signIn()
        val user = store("meUsers").first { it.text("xid") == "u-budi" }
        // (a follow made by another test here is stored without a profile, so only named followers count)
        val followers = store("meFollowers").filter { it.text("of") == user.text("xid") && it.has("fullName") }.map { it.text("fullName") }
        val route = TribunMeRoute.FollowerFollowing.createRoute(
            user.text("xid"), user.text("fullName"), true, FollowersFollowingTabOption.Followers
        )
        val (_, texts) = open(route) { it.containsAll(followers) }
        assertTrue("the followers show: $texts", followers.isNotEmpty() && texts.containsAll(followers))
    }

    // 36: a profile name holding a slash still opens its followers list, under that name
    @Test
    fun followersListOpensForANameWithASlash() {
        signIn()
        val user = store("meUsers").first { it.text("xid") == "u-budi" }
        val followers = store("meFollowers").filter { it.text("of") == user.text("xid") && it.has("fullName") }.map { it.text("fullName") }
        val name = "Budi S/O Santoso"
        val route = TribunMeRoute.FollowerFollowing.createRoute(user.text("xid"), name, true, FollowersFollowingTabOption.Followers)
        val (_, texts) = open(route) { it.containsAll(followers + name) }
        assertTrue("the followers show under the name: $texts", followers.isNotEmpty() && texts.containsAll(followers + name))
    }

    // 37: the people who liked a post, and (the Tag tab) those a post mentions, with their follower counts
    @Test
    fun likesAndTagListsShowThePeople() {
        signIn()
        val likes = store("meLikes").filter { it.has("fullName") }.groupBy { it.text("postXid") }.entries.first()
        val names = likes.value.map { it.text("fullName") }
        val (_, texts) = open(TribunMeRoute.LikeRepostComment.createRoute(likes.key, TabOption.LIKE)) { it.containsAll(names) }
        assertTrue("the likers show: $texts", texts.containsAll(names))
        val post = store("mePosts").first { (it["mentioned"] as? com.google.gson.JsonArray)?.isEmpty == false }
        val xids = post.getAsJsonArray("mentioned").map { it.asJsonObject.text("xid") }
        val tagged = store("meUsers").filter { it.text("xid") in xids }.flatMap { listOf(it.text("fullName"), "Pengikut ${it.text("statistics.totalFollowers")}") }
        val (_, tags) = open(TribunMeRoute.LikeRepostComment.createRoute(post.text("xid"), TabOption.TAG)) { it.containsAll(tagged) }
        assertTrue("the mentioned people show: $tags", tagged.isNotEmpty() && tags.containsAll(tagged))
    }

    // 38: tapping the second image of a post opens the full-screen preview on that image
    @Test
    fun tappingAPostImageOpensThePreview() {
        signIn()
        val post = store("mePosts").first { it.getAsJsonArray("media").size() > 1 }
        val media = post.getAsJsonArray("media")
        val (activity, _) = open("TRIBUN_ME_DETAIL?xid=${post.text("xid")}") { post.text("caption") in it }
        val described = { label: String -> { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true } }
        var seen = 0
        var grid = node(activity) { described("Grid Image")(it) && seen++ == 1 }
        while (grid != null && grid.config.getOrNull(SemanticsActions.OnClick) == null) grid = grid.parent
        checkNotNull(grid) { "no second image to tap" }.config[SemanticsActions.OnClick].action!!.invoke()
        StartHarness.settle(5000) { node(activity, described("Image 2")) != null }
        val entry = checkNotNull(activity.appStateHolder).navController.currentBackStackEntry!!
        assertTrue("the preview route is open", entry.destination.route!!.startsWith("TRIBUN_ME_PREVIEW"))
        assertTrue("it carries the post's images", media.all { entry.arguments!!.getString("media")!!.contains(it.asJsonObject.text("url")) })
        assertTrue("the second image shows", node(activity, described("Image 2")) != null && "2/${media.size()}" in StartHarness.texts(activity))
        // back to the post (under the host, later launches in this JVM compose only once the preview is left)
        StartHarness.click(activity, "Back button")
        assertTrue("back returns to the post", post.text("caption") in StartHarness.texts(activity))
    }
}
