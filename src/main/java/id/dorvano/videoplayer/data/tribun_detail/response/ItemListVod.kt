/*
 * Holds one video entry decoded from a JSON response with kotlinx.serialization. Nested JSON
 * objects map to their own serializable types, while view counts and timestamps stay as strings
 * rather than numbers or dates.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with no default, so a key sent as null decodes to null, but a missing
 * key fails decoding unless the Json instance lets absent nullable fields default to null. Each
 * SerialName repeats its property name, so renaming a property keeps its JSON key. Cover and video
 * share one media type, as do playback and playbackDRM.
 */
@Serializable
data class ItemListVod(
    @SerialName("xid")
    val xid: String?,
    @SerialName("name")
    val name: String?,
    @SerialName("slug")
    val slug: String?,
    @SerialName("description")
    val description: String?,
    @SerialName("category")
    val category: CategoryListVod?,
    @SerialName("tags")
    val tags: List<TagListVod>?,
    @SerialName("host")
    val host: HostListVod?,
    @SerialName("editor")
    val editor: EditorListVod?,
    @SerialName("producer")
    val producer: ProducerListVod?,
    @SerialName("cover")
    val cover: MediaListVod?,
    @SerialName("video")
    val video: MediaListVod?,
    @SerialName("playback")
    val playback: Playback?,
    @SerialName("publishedAt")
    val publishedAt: String?,
    @SerialName("publishedOffset")
    val publishedOffset: Int?,
    @SerialName("totalViews")
    val totalViews: String?,
    @SerialName("currentViews")
    val currentViews: String?,
    @SerialName("region")
    val region: RegionListVod?,
    @SerialName("isSponsored")
    val isSponsored: Boolean?,
    @SerialName("isLive")
    val isLive: Boolean?,
    @SerialName("status")
    val status: StatusListVod?,
    @SerialName("createdAt")
    val createdAt: String?,
    @SerialName("updatedAt")
    val updatedAt: String?,
    @SerialName("modifiedBy")
    val modifiedBy: ModifiedByListVod?,
    @SerialName("version")
    val version: String?,
    @SerialName("withDRM")
    val withDRM: WithDRM?,
    @SerialName("playbackDRM")
    val playbackDRM: Playback?
)
