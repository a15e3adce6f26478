/*
 * Same filter pattern as Filters, with statusId in place of name and categoryXid, flattened by
 * toMap into non-null entries.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

data class FiltersVideoLiveOthers(
    val statusId: String? = null,
    val orientationId: Int? = null,
    val omitXid: String? = null,
    val tagXids: List<String>? = null,
    val hasAds: Boolean? = null,
) {
    /**
     * Keys match the property names; an empty tagXids list joins to "", which is non-null and so
     * stays in the map.
     */
    fun toMap(): Map<String, Any?> {
        return mapOf(
            "statusId" to statusId,
            "orientationId" to orientationId,
            "omitXid" to omitXid,
            "tagXids" to tagXids?.joinToString(","), // convert list ke string
            "hasAds" to hasAds
        ).filterValues { it != null }
    }
}
