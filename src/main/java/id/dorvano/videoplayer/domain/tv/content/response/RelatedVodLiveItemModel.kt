/*
 * Holds one item of a content response as an immutable value that nests other models for category,
 * tags, people, media, playback, status, input and modifier. Every property has a default, so the
 * class can be built with no arguments. Timestamps, view counts and version are kept as strings.
 */
package id.dorvano.videoplayer.domain.tv.content.response

/**
 * As a data class it gets equals, hashCode, toString and copy from all listed properties.
 */
data class RelatedVodLiveItemModel(
    val xid:String = "",
    val name:String = "",
    val slug:String = "",
    val description:String = "",
    val category: RelatedVodLiveCategoryModel = RelatedVodLiveCategoryModel(),
    val tags: List<TagModel> = emptyList(),
    val host: PersonModel = PersonModel(),
    val editor: PersonModel = PersonModel(),
    val producer: PersonModel = PersonModel(),
    val cover: MediaModel = MediaModel(),
    val video: MediaModel = MediaModel(),
    val playback: PlaybackModel = PlaybackModel(),
    val publishedAt:String = "",
    val publishedOffset:Int = 0,
    val region:String = "",
    val isSponsored:Boolean = false,
    val ads:String = "",
    val isLive: Boolean = false,
    val status: StatusModel = StatusModel(),
    val config:String = "",
    val totalViews: String = "",
    val currentViews: String = "",
    val inputClass: InputModel = InputModel(),
    val transcodingStatus: String = "",
    val createdAt:String = "",
    val updatedAt:String = "",
    val modifiedBy: ModifiedByModel = ModifiedByModel(),
    val version:String = ""
)
