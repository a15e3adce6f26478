/*
 * Holds one item's metadata, mostly as read-only fields. Every property has a default (empty
 * string, zero, false, empty list or the nested model's no-argument instance), so
 * ItemListVodModel() with no arguments is valid, and copy() can change single fields.
 */
package id.dorvano.videoplayer.domain.tv.content.response

/**
 * Only withDRM and playbackDRM are var. Data class equality and hashCode cover every constructor
 * property, so reassigning either one changes both.
 */
data class ItemListVodModel(
    val xid: String = "",
    val name: String = "",
    val slug: String = "",
    val description: String = "",
    val category: CategoryVodOthersModel = CategoryVodOthersModel(),
    val tags: List<TagModel> = listOf(),
    val host: PersonModel = PersonModel(),
    val editor: PersonModel = PersonModel(),
    val producer: PersonModel = PersonModel(),
    val cover: MediaModel = MediaModel(),
    val video: MediaModel = MediaModel(),
    val playback: PlaybackModel = PlaybackModel(),
    val publishedAt: String = "",
    val publishedOffset: Int = 0,
    val totalViews: String = "",
    val currentViews: String = "",
    val region: RegionModel = RegionModel(),
    val isSponsored: Boolean = false,
    val isLive: Boolean = false,
    val status: StatusModel = StatusModel(),
    val createdAt: String = "",
    val updatedAt: String = "",
    val modifiedBy: ModifiedByModel = ModifiedByModel(),
    val version: String = "",

    //NOTE: Properties DRM
    var withDRM: WithDRMModel = WithDRMModel(),
    var playbackDRM: PlaybackModel = PlaybackModel()
)
