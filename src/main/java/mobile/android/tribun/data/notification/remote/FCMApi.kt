/*
 * Declares the Retrofit endpoints that register and remove a push token on the notification
 * server. Both send form-encoded POST bodies and return the same response type wrapped in a
 * Response.
 */
package mobile.android.tribun.data.notification.remote

import mobile.android.tribun.data.notification.model.response.KGNotifResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FCMApi {
    @FormUrlEncoded
    @POST("/api/subscribe")
    suspend fun subsribeTokenFCM(
        @Field("type") type: String,
        @Field("token") token: String,
        @Field("device_id") deviceId: String,
        @Field("user_id") userId: String? = null,
        @Field("version") version: Int? = null,
        @Field("tags") tags: String? = null
    ) : Response<KGNotifResponse>

    @FormUrlEncoded
    @POST("/api/unsubscribe")
    suspend fun unSubsribeTokenFcm(
        @Field("device_id") deviceId: String,
        @Field("token") token: String
    ) : Response<KGNotifResponse>
}
