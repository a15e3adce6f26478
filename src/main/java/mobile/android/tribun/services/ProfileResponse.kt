/*
 * Gson-mapped profile reply, with expire_at read into expireAt as a Long.
 */
package mobile.android.tribun.services

import com.google.gson.annotations.SerializedName
import mobile.android.tribun.domain.auth.model.User

data class ProfileResponse(
    val status: Boolean,
    val user: User,
    @SerializedName("expire_at") val expireAt: Long,
    )
