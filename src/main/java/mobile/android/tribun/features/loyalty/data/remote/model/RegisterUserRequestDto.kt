/*
 * Registration body in which partner_user_id is required, while name, email and phone number may
 * be null.
 */
package mobile.android.tribun.features.loyalty.data.remote.model

import com.google.gson.annotations.SerializedName

data class RegisterUserRequestDto(
    @SerializedName("partner_user_id")
    val partnerUserId: String,

    @SerializedName("name")
    val name: String?,

    @SerializedName("email")
    val email: String?,

    @SerializedName("phone_number")
    val phoneNumber: String?
)
