/*
 * Holds a Google sign-in profile. Gson maps the snake_case keys given_name, family_name and
 * id_token, and idToken is the only nullable field.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

data class SocialGoogle(
    val iss:String,
    val email:String,
    val emailVerified:Boolean,
    val name:String,
    @SerializedName("given_name")
    val givenName:String,
    @SerializedName("family_name")
    val familyName:String,
    val id:String,
    @SerializedName("id_token")
    val idToken: String?

)
