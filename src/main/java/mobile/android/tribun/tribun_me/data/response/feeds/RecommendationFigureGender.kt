/*
 * Holds a gender entry as a nullable numeric id and a nullable name.
 */
package mobile.android.tribun.tribun_me.data.response.feeds

import com.google.gson.annotations.SerializedName

data class RecommendationFigureGender(
    @SerializedName("id")val id:Int?,
    @SerializedName("name")val name:String?,
)
