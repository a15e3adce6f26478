/*
 * Gives each screen of the tribun_me navigation graph one object that carries its route pattern
 * from TribunMeRoutePath, used to register the destination. Where the pattern has placeholders, a
 * createRoute method asks TribunMeRoutePathBuilder for a concrete path to navigate to. The built
 * path must keep the pattern's fixed prefix and number of segments for the two to correspond.
 * Profile's {xid} path is made by TribunMeRoutePathBuilder.createProfile, which this class does
 * not wrap.
 */
package mobile.android.tribun.tribun_me.navigation

import mobile.android.tribun.tribun_me.data.response.feeds.Media
import mobile.android.tribun.tribun_me.navigation.utils.TribunMeRoutePath
import mobile.android.tribun.tribun_me.navigation.utils.TribunMeRoutePathBuilder
import mobile.android.tribun.tribun_me.screen.post.utils.MediaType
import mobile.android.tribun.tribun_me.screen.profile.model.FollowersFollowingTabOption
import mobile.android.tribun.tribun_me.screen.user.model.TabOption

/**
 * route defaults to an empty string, but every subclass here passes a TribunMeRoutePath constant.
 */
sealed class TribunMeRoute(
    val route: String = ""
) {
    data object Feeds : TribunMeRoute(
        route = TribunMeRoutePath.FEEDS
    )

    data object FeedsDetail : TribunMeRoute(
        route = TribunMeRoutePath.FEEDS_DETAIL
    ) {
        /**
         * Yields feeds_detail/<xid> with the xid left unescaped, so an xid of abc gives
         * feeds_detail/abc.
         */
        fun createRoute(
            xid: String
        ): String = TribunMeRoutePathBuilder.createPostXid(
            xid = xid
        )
    }

    data object Post : TribunMeRoute(
        route = TribunMeRoutePath.POST
    ) {
        /**
         * The parameter type is fully qualified because inside this sealed class the bare name
         * Post resolves to the nested data object, not to the feed response class.
         */
        fun createRoute(
            post: mobile.android.tribun.tribun_me.data.response.feeds.Post
        ): String = TribunMeRoutePathBuilder.createPost(
            post = post
        )
    }

    data object PostLocationSelector : TribunMeRoute(
        route = TribunMeRoutePath.POST_LOCATION_SELECTOR
    )

    data object PostMediaPicker : TribunMeRoute(
        route = TribunMeRoutePath.POST_MEDIA_PICKER
    ) {
        /**
         * Puts the string form of mediaType into the {mediaType} segment.
         */
        fun createRoute(
            mediaType: MediaType
        ): String = TribunMeRoutePathBuilder.createPostMediaPicker(
            mediaType = mediaType
        )
    }

    data object PostTagSelector : TribunMeRoute(
        route = TribunMeRoutePath.POST_TAG_SELECTOR
    )

    data object Profile : TribunMeRoute(
        route = TribunMeRoutePath.PROFILE
    )

    data object Search : TribunMeRoute(
        route = TribunMeRoutePath.SEARCH
    )

    data object RecommendationFigure : TribunMeRoute(
        route = TribunMeRoutePath.RECOMMENDATION_FIGURE
    )

    data object SeeMoreSuggestedAccounts : TribunMeRoute(
        route = TribunMeRoutePath.SEE_MORE_SUGGESTED_ACCOUNTS
    )

    data object PreviewImage : TribunMeRoute(
        route = TribunMeRoutePath.PREVIEW_IMAGE
    ) {
        /**
         * Sends the whole media list as one JSON segment rather than as ids; an empty list becomes
         * preview_image/%5B%5D.
         */
        fun createRoute(
            media: List<Media>
        ): String = TribunMeRoutePathBuilder.createPreviewImage(
            media = media
        )
    }

    data object FollowerFollowing : TribunMeRoute(
        route = TribunMeRoutePath.FOLLOWERS_FOLLOWING
    ) {
        /**
         * Example: xid u1, name Ana Putri and verified true give
         * followers_following/u1/Ana%20Putri/true/ followed by the tab's string form.
         */
        fun createRoute(
            userProfileXid: String,
            userFullName: String,
            isVerified: Boolean,
            selectedTab: FollowersFollowingTabOption
        ): String = TribunMeRoutePathBuilder.createFollowersFollowing(
            userProfileXid = userProfileXid,
            userFullName = userFullName,
            isVerified = isVerified,
            selectedTab = selectedTab
        )
    }

    /**
     * Uses the LIKE_REPOST pattern, whose two placeholders createRoute fills in order: the post
     * id, then the tab.
     */
    data object LikeRepostComment : TribunMeRoute(
        route = TribunMeRoutePath.LIKE_REPOST
    ) {
        fun createRoute(
            postXid: String,
            defaultTab: TabOption
        ): String = TribunMeRoutePathBuilder.createLikeRepost(
            postXid = postXid,
            defaultTab = defaultTab
        )
    }
}
