/*
 * Optional query filters that toMap flattens into a key-value map, keeping only the fields that
 * are set.
 */
package id.dorvano.videoplayer.data.tribun_detail.response

data class Filters(
    val name: String? = null,
    val orientationId: Int? = null,
    val categoryXid: String? = null,
    val omitXid: String? = null,
    val tagXids: List<String>? = null,
    val hasAds: Boolean? = null,
) {
    /**
     * Null fields are dropped, so a default Filters() gives an empty map; tagXids ["a","b"]
     * becomes the single value "a,b".
     */
    fun toMap(): Map<String, Any?> {
        return mapOf(
            "name" to name,
            "orientationId" to orientationId,
            "categoryXid" to categoryXid,
            "omitXid" to omitXid,
            "tagXids" to tagXids?.joinToString(","), // convert list ke string
            "hasAds" to hasAds
        ).filterValues { it != null }
    }
}
