/*
 * Turns search results into the feed response model, so each found post can be shown like a feed
 * entry. toSearchResultFeedResponse drops null entries and passes the list to
 * toSearchResultFeedItems, which maps each entry through toSearchResultFeedItem. The response
 * metadata object is reused as it is.
 */
package mobile.android.tribun.tribun_me.data.mapper

import mobile.android.tribun.tribun_me.data.response.feeds.Actor
import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.data.response.feeds.FeedResponse
import mobile.android.tribun.tribun_me.data.response.feeds.Owner
import mobile.android.tribun.tribun_me.data.response.feeds.Post
import mobile.android.tribun.tribun_me.data.response.feeds.TypeInfo
import mobile.android.tribun.tribun_me.data.response.search.PostItem
import mobile.android.tribun.tribun_me.data.response.search.SearchTribunMeResponse

// Mapper untuk PostItem ke FeedItem
fun PostItem.toSearchResultFeedItem(): FeedItem {
    // Post fields already have the feed types and are passed through without defaults. The post
    // xid doubles as the feed item id, and the type is fixed to TypeInfo(1, "Post"). Owner is
    // built from positional arguments, so their order must match the Owner constructor.
    return FeedItem(
        id = xid,
        createdAt = createdAt,
        post = Post(
            xid = xid,
            caption = caption,
            owner = owner?.let { Owner(it.xid, it.fullName, it.isKOL, it.avatar, it.totalFollowers, it.totalFollowing, it.isFollowed) },
            media = media,
            mentioned = mentioned,
            location = location,
            totalLikes = totalLikes,
            totalComments = totalComments,
            totalShares = totalShares,
            totalReposts = totalReposts,
            status = status,
            createdAt = createdAt,
            updatedAt = updatedAt,
            version = version,
            modifiedBy = modifiedBy,
            isLiked = isLiked,
            isReposted = isReposted,
            isMyPost = isMyPost,
            reason = reason,
            takeDownAt = takeDownAt
        ),
        type = TypeInfo(1, "Post"),
        actors = owner?.let {
            // The single actor is the post owner, and the list is empty when there is no owner.
            // The username is fullName with spaces turned into underscores and then lowercased, so
            // "Jane Doe" gives "jane_doe", and it is "" when fullName is null. Email is set to
            // null.
            listOf(
                Actor(
                    xid = it.xid ?: "",
                    displayFullName = it.fullName ?: "",
                    username = it.fullName?.replace(" ", "_")?.lowercase() ?: "",
                    email = null,
                    avatar = it.avatar,
                    isFollowed = it.isFollowed
                )
            )
        } ?: emptyList()
    )
}

fun List<PostItem>.toSearchResultFeedItems(): List<FeedItem> {
    return map { it.toSearchResultFeedItem() }
}

fun SearchTribunMeResponse.toSearchResultFeedResponse(): FeedResponse {
    // Unlike the profile mapper, a null data list yields null items rather than an empty list.
    return FeedResponse(
        items = data?.filterNotNull()?.toSearchResultFeedItems(),
        metadata = metadata
    )
}
