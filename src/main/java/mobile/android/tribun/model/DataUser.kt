/*
 * Maps a user profile from JSON keys named in the SerializedName annotations, and every field is
 * nullable with a null default, so a key missing from the JSON leaves that field null.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

data class DataUser (
    @SerializedName("smid"         ) val smid        : String?  = null,
    @SerializedName("gender"       ) val gender      : String?  = null,
    @SerializedName("pendidikan"   ) val pendidikan  : String?  = null,
    @SerializedName("pekerjaan"    ) val pekerjaan   : String?  = null,
    @SerializedName("phone"        ) val phone       : String?  = null,
    @SerializedName("name"         ) val name        : String?  = null,
    @SerializedName("created_at"   ) val createdAt   : Int?     = null,
    @SerializedName("email"        ) val email       : String?  = null,
    @SerializedName("tgl_lahir"    ) val tglLahir    : String?  = null,
    @SerializedName("alamat"       ) val alamat      : Alamat?  = null
)
