package mobile.android.tribun.subscription.data.response

import com.google.gson.annotations.SerializedName
import mobile.android.tribun.model.nbsxtribunx.common.Cover

/** The subscription promotion banner on the home screen; shown only when it has a cover. */
data class SubscriptionBannerResponse(
    @SerializedName("xid") val xid: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("cover") val cover: Cover?
)
