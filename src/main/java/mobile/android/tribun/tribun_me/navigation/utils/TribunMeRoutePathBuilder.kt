/*
 * Builds concrete paths for the TribunMeRoutePath patterns with string templates. Objects such as
 * a Post or a Media list go through kotlinx.serialization JSON and then Uri.encode so they fit in
 * one segment, while ids and other values are interpolated directly.
 */
package mobile.android.tribun.tribun_me.navigation.utils

import android.net.Uri
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import mobile.android.tribun.tribun_me.data.response.feeds.Media
import mobile.android.tribun.tribun_me.data.response.feeds.Post
import mobile.android.tribun.tribun_me.screen.post.utils.MediaType
import mobile.android.tribun.tribun_me.screen.profile.model.FollowersFollowingTabOption
import mobile.android.tribun.tribun_me.screen.user.model.TabOption

internal object TribunMeRoutePathBuilder {
    /**
     * Post must be serializable by kotlinx.serialization. Uri.encode escapes the JSON's quotes,
     * braces and slashes, so a field holding a/b stays inside the single segment as a%2Fb.
     */
    fun createPost(
        post: Post
    ): String = "post/${
        Uri.encode(
            Json.encodeToString(post)
        )
    }"

    fun createPostMediaPicker(
        mediaType: MediaType
    ): String = "post_media_picker/$mediaType"

    fun createPreviewImage(
        media: List<Media>
    ): String = "preview_image/${
        Uri.encode(
            Json.encodeToString(media)
        )
    }"

    fun createPostXid(
        xid: String
    ): String = "feeds_detail/$xid"

    /**
     * Fills the single {xid} segment of the PROFILE pattern.
     */
    fun createProfile(
        xid: String
    ): String = "profile/$xid"

    /**
     * postXid and defaultTab are inserted unencoded, in the order the LIKE_REPOST pattern names
     * them.
     */
    fun createLikeRepost(
        postXid: String,
        defaultTab: TabOption
    ): String = "like_repost/$postXid/$defaultTab"

    /**
     * The full name goes through Uri.encode; the other values are inserted as they are, and the
     * route keeps its four segments only while none of them contains '/'.
     */
    fun createFollowersFollowing(
        userProfileXid: String,
        userFullName: String,
        isVerified: Boolean,
        selectedTab: FollowersFollowingTabOption
    ): String = "followers_following/$userProfileXid/${Uri.encode(userFullName)}/$isVerified/$selectedTab"
}
