/*
 * Holds optional video filter values and turns them into a parameter map through toMap, with tag
 * ids joined by commas.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

data class FlitersVideoOthers(
    val name: String? = null,
    val orientationId: Int? = null,
    val categoryXid: String? = null,
    val omitXid: String? = null,
    val tagXids: List<String>? = null,
    val hasAds: Boolean? = null
){
    fun toMap(): Map<String, Any?> {
        val params = mapOf(
            "name" to name,
            "orientationId" to orientationId,
            "categoryXid" to categoryXid,
            "omitXid" to omitXid,
            "tagXids" to tagXids?.joinToString(","),
            "hasAds" to hasAds
        )
        // Null entries are dropped, so an instance with nothing set gives an empty map, while an
        // empty tag list survives as an empty string.
        return params.filterValues { it != null }
    }
}
