/*
 * Holds the domain user record that Gson reads and writes under the snake_case keys, and that
 * Android can pass between components as a Parcelable. writeToParcel writes the fields in
 * declaration order, and the Parcel constructor reads them back in exactly that order. A field
 * added or moved on one side must be matched at the same position on the other side, or every
 * later value is read into the wrong field. birthdate is the only non-string field and is written
 * with a presence flag so that null survives the round trip.
 */
package mobile.android.tribun.domain.auth.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to an empty string, or to 0L for birthdate. A missing key
 * therefore leaves the default, but an explicit JSON null still gives null.
 */
data class User(
    @SerializedName("user_id") val userId: String? = "",
    @SerializedName("mykompas_id") val mykompasId: String? = "",
    @SerializedName("old_mykompas_id") val oldMykompasId: String? = "",
    @SerializedName("tribun_id") val tribunId: String? = "",
    @SerializedName("token") val tokenTribun: String? = "",
    @SerializedName("token_expired") val tokenTribunExpired: String? = "",
    @SerializedName("username") val username: String? = "",
    @SerializedName("name") val name: String? = "",
    @SerializedName("fullname") val fullName: String? = "",
    @SerializedName("first_name") val firstName: String? = "",
    @SerializedName("last_name") val lastName: String? = "",
    @SerializedName("birthdate") val birthdate: Long? = 0L,
    @SerializedName("email") val email: String? = "",
    @SerializedName("gender") val gender: String? = "",
    @SerializedName("phone_2") val phone: String? = "",
    @SerializedName("profile_picture") val profilePicture: String? = "",
    @SerializedName("age") val age: String? = "",
    @SerializedName("marital_status") val maritalStatus: String? = "",
    @SerializedName("loginwith") val loginwith: String? = "",
    @SerializedName("provinsi") val provinsi: String? = "",
    @SerializedName("kota") val kota: String? = "",
) : Parcelable {

    /**
     * Reads 21 values in the write order: eleven strings, the flagged birthdate, then nine
     * strings. readString keeps nulls, so null string fields are restored as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readLong() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(mykompasId)
        parcel.writeString(oldMykompasId)
        parcel.writeString(tribunId)
        parcel.writeString(tokenTribun)
        parcel.writeString(tokenTribunExpired)
        parcel.writeString(username)
        parcel.writeString(name)
        parcel.writeString(fullName)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        // The flag 1 is followed by the long, and 0 is written alone for null. With null, the
        // reader sees 0 and skips readLong. With 0L, it reads the flag 1 and then 0, so a zero
        // birthdate stays distinct from null.
        birthdate?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: kotlin.run { parcel.writeInt(0) }
        parcel.writeString(email)
        parcel.writeString(gender)
        parcel.writeString(phone)
        parcel.writeString(profilePicture)
        parcel.writeString(age)
        parcel.writeString(maritalStatus)
        parcel.writeString(loginwith)
        parcel.writeString(provinsi)
        parcel.writeString(kota)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild Parcelables, which is why the
     * companion carries that name.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
