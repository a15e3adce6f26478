/*
 * Pairs a mentioned user's xid with a full name, both parsed by Gson and nullable.
 */
package mobile.android.tribun.tribun_me.data.response.profile

import com.google.gson.annotations.SerializedName

data class UserActivityMentioned(
        @SerializedName("xid")
        val xid: String?,
        @SerializedName("fullName")
        val fullName: String?)
