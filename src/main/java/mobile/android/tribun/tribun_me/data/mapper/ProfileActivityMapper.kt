/*
 * Converts a profile user-activity response into the feed response model, so activity entries can
 * be handled like feed entries. toFeedResponse passes the item list to toFeedItems, which maps
 * each entry through toFeedItem, and copies the paging metadata field by field. The conversion is
 * pure and keeps no shared state. A missing nested object stays null, while a missing leaf value
 * inside an object that is present gets a default.
 */
package mobile.android.tribun.tribun_me.data.mapper

import mobile.android.tribun.tribun_me.data.response.feeds.Actor
import mobile.android.tribun.tribun_me.data.response.auth.Avatar
import mobile.android.tribun.tribun_me.data.response.feeds.FeedItem
import mobile.android.tribun.tribun_me.data.response.feeds.FeedResponse
import mobile.android.tribun.tribun_me.data.response.feeds.Location
import mobile.android.tribun.tribun_me.data.response.feeds.Media
import mobile.android.tribun.tribun_me.data.response.feeds.Mentioned
import mobile.android.tribun.tribun_me.data.response.feeds.Metadata
import mobile.android.tribun.tribun_me.data.response.feeds.ModifiedBy
import mobile.android.tribun.tribun_me.data.response.feeds.Owner
import mobile.android.tribun.tribun_me.data.response.feeds.Post
import mobile.android.tribun.tribun_me.data.response.auth.Status
import mobile.android.tribun.tribun_me.data.response.feeds.TypeInfo
import mobile.android.tribun.tribun_me.data.response.profile.UserActivityItem
import mobile.android.tribun.tribun_me.data.response.profile.UserActivityResponse

// Mapper untuk User Activity Response ke Feed Response
fun UserActivityItem.toFeedItem(): FeedItem {
    // Builds the feed item by copying fields. id and createdAt pass through unchanged. type falls
    // back to TypeInfo(0, "") when absent, and a null actor list becomes an empty list, so a
    // FeedItem from here always has a type and an iterable actors list. media and mentioned, by
    // contrast, stay null when the source list is null. A missing actor username is derived from
    // displayFullName, which is read without a null check: spaces become underscores and the
    // result is lowercased, so "Jane Doe" becomes "jane_doe".
    return FeedItem(
        id = id,
        createdAt = createdAt,
        post = post?.let {
            // The post is rebuilt only if present. Within it, null strings become "", a null
            // status id becomes 0, the three flags become false and takeDownAt becomes the string
            // "0". Counts, timestamps, version and location fields are copied as they are. Avatar
            // appears under both owner and actor and is defaulted the same way in both places.
            Post(
                xid = it.xid,
                caption = it.caption,
                owner = it.owner?.let { owner ->
                    Owner(
                        xid = owner.xid,
                        fullName = owner.fullName,
                        isKOL = owner.isKOL,
                        avatar = owner.avatar?.let { avatar ->
                            Avatar(
                                fileName = avatar.fileName ?: "",
                                url = avatar.url ?: "",
                                signature = avatar.signature ?: ""
                            )
                        },
                        totalFollowers = owner.totalFollowers,
                        totalFollowing = owner.totalFollowing,
                        isFollowed = owner.isFollowed
                    )
                },
                media = it.media?.map { media ->
                    Media(
                        fileName = media.fileName ?: "",
                        url = media.url ?: "",
                        signature = media.signature ?: ""
                    )
                },
                mentioned = it.mentioned?.map { mention ->
                    Mentioned(
                        xid = mention.xid ?: "",
                        fullName = mention.fullName ?: ""
                    )
                },
                location = it.location?.let { loc ->
                    Location(
                        name = loc.name,
                        latitude = loc.latitude,
                        longitude = loc.longitude
                    )
                },
                totalLikes = it.totalLikes,
                totalComments = it.totalComments,
                totalShares = it.totalShares,
                totalReposts = it.totalReposts,
                status = it.status?.let { status ->
                    Status(
                        id = status.id ?: 0,
                        name = status.name ?: ""
                    )
                },
                createdAt = it.createdAt,
                updatedAt = it.updatedAt,
                version = it.version,
                modifiedBy = it.modifiedBy?.let { modifiedBy ->
                    ModifiedBy(
                        id = modifiedBy.id ?: "",
                        fullName = modifiedBy.fullName ?: "",
                        role = modifiedBy.role ?: ""
                    )
                },
                isLiked = it.isLiked ?: false,
                isReposted = it.isReposted ?: false,
                isMyPost = it.isMyPost ?: false,
                reason = it.reason ?: "",
                takeDownAt = it.takeDownAt ?: "0"
            )
        },
        type = type?.let { TypeInfo(it.id ?: 0, it.name ?: "") } ?: TypeInfo(0, ""),
        actors = actors?.map { actor ->
            Actor(
                xid = actor.xid ?: "",
                displayFullName = actor.displayFullName,
                username = actor.username ?: actor.displayFullName.replace(" ", "_").lowercase(),
                email = actor.email,
                avatar = actor.avatar?.let { avatar ->
                    Avatar(
                        fileName = avatar.fileName ?: "",
                        url = avatar.url ?: "",
                        signature = avatar.signature ?: ""
                    )
                },
                isFollowed = actor.isFollowed
            )
        } ?: emptyList()
    )
}

/**
 * Accepts a null receiver and returns an empty list for it, so callers never receive null.
 * Otherwise each item is converted in order through toFeedItem.
 */
fun List<UserActivityItem>?.toFeedItems(): List<FeedItem> {
    return this?.map { it.toFeedItem() } ?: emptyList()
}

/**
 * Wraps the converted items and a copy of the metadata. items is never null here, whereas a
 * missing metadata block stays null, so paging code must handle a null metadata.
 */
fun UserActivityResponse.toFeedResponse(): FeedResponse {
    return FeedResponse(
        items = items.toFeedItems(),
        metadata = metadata?.let {
            // Each metadata field, nextToken included, is copied one to one with no defaults
            // applied, so its values carry over exactly as received.
            Metadata(
                limit = it.limit,
                skip = it.skip,
                sortBy = it.sortBy,
                count = it.count,
                maxResult = it.maxResult,
                nextToken = it.nextToken
            )
        }
    )
}
