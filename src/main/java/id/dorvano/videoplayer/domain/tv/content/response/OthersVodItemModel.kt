/*
 * Holds one content item as an immutable data class that groups nested models for category, tags,
 * host, editor, producer, media, region, status and modifier.
 */
package id.dorvano.videoplayer.domain.tv.content.response

/**
 * Every property has a default (empty string, zero, false, empty list or a default nested model),
 * so an instance can be built with no arguments and no field is ever null.
 */
data class OthersVodItemModel(
    val xid: String = "",
    val name: String = "",
    val slug: String = "",
    val description: String = "",
    val category: CategoryVodOthersModel = CategoryVodOthersModel(),
    val tags: List<TagModel> = emptyList(),
    val host: PersonModel = PersonModel(),
    val editor: PersonModel = PersonModel(),
    val producer: PersonModel = PersonModel(),
    val cover: MediaModel = MediaModel(),
    val video: MediaModel = MediaModel(),
    val videoPlayback: MediaModel = MediaModel(),
    val publishedAt: String = "",
    val publishedOffset: Int = 0,
    val totalViews: String = "",
    val region: RegionModel = RegionModel(),
    val isSponsored: Boolean = false,
    val status: StatusModel = StatusModel(),
    val createdAt: String = "",
    val updatedAt: String = "",
    val modifiedBy: ModifiedByModel = ModifiedByModel(),
    val version: String = "",
    val currentViews: String = "",
    val isLive: Boolean = false
)
