package mobile.android.tribun.model

import kotlinx.serialization.Serializable

/** Basic-token credentials, sent as JSON for the NBS anonymous token. */
@Serializable
data class Credentials(
    val username: String,
    val password: String
)
