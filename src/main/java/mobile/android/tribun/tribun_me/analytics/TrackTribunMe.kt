/*
 * Turns TribunMe post, repost and follow actions into named analytics events and hands them to the
 * injected AnalyticsTracker. Each track method starts from the same base properties from
 * defaultTribunMeProperties, adds its own action keys and, where given, the post id under
 * contentID, then sends them through trackEvent. Every value is a string, so booleans go out as
 * "true" or "false".
 */
package mobile.android.tribun.tribun_me.analytics

import javax.inject.Inject
import javax.inject.Singleton
import mobile.android.tribun.tribunkit.analytics.AnalyticsTracker

/**
 * Tracks TribunMe events.
 */
@Singleton
class TrackTribunMe @Inject constructor(
    private val analyticsTracker: AnalyticsTracker
) {
    /**
     * Private, so outside code can send these names only through the typed track methods, or by
     * passing its own string to trackEvent.
     */
    private enum class EventName(val value: String) {
        POST_KOL("post_kol"),
        EDIT_POST_KOL("edit_post_kol"),
        DELETE_POST_KOL("delete_post_kol"),
        REPOST_KOL("repost_kol"),
        FOLLOW_KOL("follow_kol"),
        UNFOLLOW_KOL("unfollow_kol")
    }

    /**
     * These values are property keys, not event names; three entries share names with EventName
     * entries but hold different strings.
     */
    enum class EventAction(val value: String) {
        CONTENT_ID("contentID"),
        ADD_PHOTO("addPhotoTM"),
        ADD_VIDEO("addVideoTM"),
        ADD_LOCATION("addLocationTM"),
        EDIT_POST("editPostTM"),
        DELETE_POST("deletePostTM"),
        REPOST_KOL("repostTM"),
        FOLLOW_KOL("followKol"),
        UNFOLLOW_KOL("unfollowKol")
    }

    /**
     * Forwards as given, so a direct call sends no base properties.
     */
    suspend fun trackEvent(eventName: String, params: Map<String, String> = emptyMap()) {
        analyticsTracker.trackEvent(
            eventName,
            params
        )
    }

    suspend fun trackAddPostKol(
        kolId: String,
        kolName: String,
        anyPhotoExist: Boolean,
        anyVideoExist: Boolean,
        anyLocationExist: Boolean
    ) {
        // Base properties go in first, then the three media flags, giving six entries; a post with
        // only a photo sends addPhotoTM=true, addVideoTM=false and addLocationTM=false.
        val properties = mutableMapOf<String, String>().apply {
            putAll(defaultTribunMeProperties(kolId, kolName))
            put(EventAction.ADD_PHOTO.value, anyPhotoExist.toString())
            put(EventAction.ADD_VIDEO.value, anyVideoExist.toString())
            put(EventAction.ADD_LOCATION.value, anyLocationExist.toString())
        }
        trackEvent(eventName= EventName.POST_KOL.value, params = properties)
    }

    suspend fun trackEditPostKol(
        kolId: String,
        kolName: String,
        postId: String
    ) {
        val properties = mutableMapOf<String, String>().apply {
            putAll(defaultTribunMeProperties(kolId, kolName))
            // The edit flag is always the string true, and the post id goes under contentID.
            put(EventAction.EDIT_POST.value, "true")
            put(EventAction.CONTENT_ID.value, postId)
        }
        trackEvent(eventName= EventName.EDIT_POST_KOL.value, params = properties)
    }

    suspend fun trackDeletePostKol(
        kolId: String,
        kolName: String,
        postId: String
    ) {
        val properties = mutableMapOf<String, String>().apply {
            putAll(defaultTribunMeProperties(kolId, kolName))
            put(EventAction.DELETE_POST.value, "true")
            put(EventAction.CONTENT_ID.value, postId)
        }
        trackEvent(eventName= EventName.DELETE_POST_KOL.value, params = properties)
    }

    suspend fun trackRepostKol(
        kolId: String,
        kolName: String,
        isRepost: Boolean
    ) {
        val properties = mutableMapOf<String, String>().apply {
            putAll(defaultTribunMeProperties(kolId, kolName))
            // Unlike the other flags, this one takes the caller's value, and no content id is
            // attached.
            put(EventAction.REPOST_KOL.value, isRepost.toString())
        }
        trackEvent(eventName= EventName.REPOST_KOL.value, params = properties)
    }

    suspend fun trackFollowKol(
        kolId: String,
        kolName: String,
        postId: String
    ) {
        val properties = mutableMapOf<String, String>().apply {
            putAll(defaultTribunMeProperties(kolId, kolName))
            put(EventAction.FOLLOW_KOL.value, "true")
            put(EventAction.CONTENT_ID.value, postId)
        }
        trackEvent(eventName= EventName.FOLLOW_KOL.value, params = properties)
    }

    suspend fun trackUnfollowKol(
        kolId: String,
        kolName: String,
        postId: String
    ) {
        val properties = mutableMapOf<String, String>().apply {
            putAll(defaultTribunMeProperties(kolId, kolName))
            put(EventAction.UNFOLLOW_KOL.value, "true")
            put(EventAction.CONTENT_ID.value, postId)
        }
        trackEvent(eventName= EventName.UNFOLLOW_KOL.value, params = properties)
    }

    /**
     * Default TribunMe properties.
     */
    private fun defaultTribunMeProperties(
        kolId: String,
        kolName: String
    ): Map<String, String> {
        // contentType is the same TribunMe string for every event.
        val result = mutableMapOf<String, String>(
            "kolID" to kolId,
            "kolName" to kolName,
            "contentType" to "TribunMe"
        )
        return result.toMap()
    }
}
