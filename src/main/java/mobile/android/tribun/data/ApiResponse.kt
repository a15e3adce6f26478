/*
 * Generic Gson-mapped reply envelope: optional status, message and meta_data around a typed,
 * non-null data payload.
 */
package mobile.android.tribun.data

import com.google.gson.annotations.SerializedName
import mobile.android.tribun.core.data.commentx.MetaData

data class ApiResponse<T>(
    val status: Any? = null,
    val message: String? = null,
    val data: T,
    @SerializedName("meta_data") val metaData: MetaData? = null
)
