/*
 * Holds one user record read from JSON through Gson: the SerializedName annotations map snake_case
 * keys such as user_id onto camelCase properties, and properties without an annotation match keys
 * by their own names. Nullable properties are the ones the code lets be absent. The class adds a
 * joined display name and a one-line text form of all its fields.
 */
package mobile.android.tribun.model

import com.google.gson.annotations.SerializedName

/**
 * The status and time fields isBanned, isLogin, lastLogin and lastUpdate are held as Int rather
 * than Boolean or Long, while birthdate is a nullable Long.
 */
data class User (
        @SerializedName("user_id")
        val userId: String,
        val name: String,
        val birthdate: Long?,
        @SerializedName("created_at")
        val createdAt: Long,
        val device: String,
        val email: String,
        @SerializedName("first_name")
        val firstName: String?,
        val gender: String?,
        @SerializedName("is_banned")
        val isBanned: Int,
        @SerializedName("is_kompasianer")
        val isKompasianer: Int,
        @SerializedName("is_login")
        val isLogin: Int,
        @SerializedName("last_login")
        val lastLogin: Int,
        @SerializedName("last_login_from")
        val lastLoginFrom: String,
        @SerializedName("last_name")
        val lastName: String?,
        @SerializedName("last_update")
        val lastUpdate: Int,
        @SerializedName("mykompas_id")
        val mykompasId: String?,
        @SerializedName("old_mykompas_id")
        val oldMykompasId: String?,
        val password: String,
        val phone: String?,
        @SerializedName("phone_2")
        val phone2: String?,
        @SerializedName("profile_picture")
        val profilePicture: String,
        @SerializedName("short_url")
        val shortUrl: String,
        val source: String,
        val age: String?,
        @SerializedName("marital_status")
        val maritasStatus: String?,
        val provinsi: String?,
        val kota: String?,
        @SerializedName("kode_pos")
        val kodePos: String?,
        @SerializedName("last_education")
        val lastEducation: String?,
        val job: String?,
        @SerializedName("street_addr")
        val street: String?
){
    // Joins firstName and lastName with one space through string templates, so a null part prints
    // as the word null; firstName Ana with lastName null gives "Ana null". The name property is
    // not used here.
    fun fullname(): String{
        return "$firstName $lastName"
    }

    override fun toString(): String {
        // Lists every constructor property in declaration order. Non-null String properties are
        // wrapped in single quotes, while nullable and numeric ones appear bare, so a null value
        // shows as null without quotes.
        return "User(userId='$userId', name='$name', birthdate=$birthdate, createdAt=$createdAt" +
                ", device='$device', email='$email', firstName=$firstName, gender=$gender" +
                ", isBanned=$isBanned, isKompasianer=$isKompasianer, isLogin=$isLogin" +
                ", lastLogin=$lastLogin, lastLoginFrom='$lastLoginFrom', lastName=$lastName" +
                ", lastUpdate=$lastUpdate, mykompasId=$mykompasId, oldMykompasId=$oldMykompasId" +
                ", password='$password', phone=$phone, phone2=$phone2, profilePicture='" +
                "$profilePicture', shortUrl='$shortUrl', source='$source', age=$age" +
                ", maritasStatus=$maritasStatus, provinsi=$provinsi, kota=$kota, kodePos=" +
                "$kodePos, lastEducation=$lastEducation, job=$job, street=$street)"
    }
}
