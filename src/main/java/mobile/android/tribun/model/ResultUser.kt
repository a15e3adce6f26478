/*
 * Maps the user's delete-related JSON keys onto nullable properties through Gson annotations.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

/**
 * The delete fields, including deleteAt, stay plain Strings, and no date parsing happens here.
 */
data class ResultUser(
    @SerializedName("delete_reason")
    val deleteReason: String? = null,

    @SerializedName("mykompas_id")
    val mykompasId: String? = null,

    @SerializedName("old_mykompas_id")
    val oldMykompasId: String? = null,

    @SerializedName("delete_at")
    val deleteAt: String? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("delete_type")
    val deleteType: String? = null,

    @SerializedName("delete_domain")
    val deleteDomain: String? = null
)
