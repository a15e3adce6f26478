/*
 * Holds the route patterns for the tribun_me screens. A name in braces marks a path segment that
 * TribunMeRoutePathBuilder fills, and each pattern's fixed prefix must match the text the builder
 * writes.
 */
package mobile.android.tribun.tribun_me.navigation.utils

internal object TribunMeRoutePath {
    const val FEEDS: String = "feeds"
    const val FEEDS_DETAIL: String = "feeds_detail/{xid}"
    const val POST: String = "post/{post_key}"
    const val POST_LOCATION_SELECTOR: String = "post_location_selector"
    const val POST_MEDIA_PICKER: String = "post_media_picker/{mediaType}"
    const val POST_TAG_SELECTOR: String = "post_tag_selector"
    const val PROFILE: String = "profile/{xid}"
    const val SEARCH: String = "search"
    const val RECOMMENDATION_FIGURE: String = "recommendation_figure"
    const val SEE_MORE_SUGGESTED_ACCOUNTS: String = "see_more_suggested_accounts"
    const val PREVIEW_IMAGE: String = "preview_image/{listImage}"
    /**
     * The four placeholders are in a fixed order; reordering them here needs the same change in
     * createFollowersFollowing.
     */
    const val FOLLOWERS_FOLLOWING: String = "followers_following/{userProfileXid}/{userFullName}/{isVerified}/{selectedTab}"
    const val LIKE_REPOST = "like_repost/{postXid}/{defaultTab}"
}
