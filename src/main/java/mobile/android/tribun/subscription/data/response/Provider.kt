package mobile.android.tribun.subscription.data.response

import com.google.gson.annotations.SerializedName

/** The store a subscription was bought through (e.g. Google Play), as shown in its history. */
data class Provider(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("name")
    val name: String?,
)
