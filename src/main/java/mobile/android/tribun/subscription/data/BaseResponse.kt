/*
 * Gson-mapped response envelope; SubscriptionSafeRequest reads data only when success is true,
 * otherwise code and message.
 */
package mobile.android.tribun.subscription.data

import com.google.gson.annotations.SerializedName

data class BaseResponse<T>(
    @SerializedName("success") val success: Boolean?,

    @SerializedName("code") val code: String?,

    @SerializedName("message") val message: String?,

    @SerializedName("data") val data: T?
)
