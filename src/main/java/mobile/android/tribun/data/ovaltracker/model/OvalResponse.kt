/*
 * Gson wrapper whose JSON "app" object holds the event data.
 */
package mobile.android.tribun.data.ovaltracker.model

import com.google.gson.annotations.SerializedName

data class OvalResponse(
    @SerializedName("app")
    val ovalAppData: OvalAppData?
)
