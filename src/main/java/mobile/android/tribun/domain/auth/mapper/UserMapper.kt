/*
 * Converts the three login response shapes into the single domain User. Each mapper replaces
 * missing strings with empty ones through orEmpty and records which account the login came from.
 * Any field that a source lacks keeps the User constructor default. None of the three mappers sets
 * tribunId, the token fields, username or fullName.
 */
package mobile.android.tribun.domain.auth.mapper

import id.dorvano.videoplayer.utils.mapper.orZero
import mobile.android.tribun.data.auth.model.UserManualLogin
import mobile.android.tribun.data.auth.model.UserWrapper
import mobile.android.tribun.domain.auth.model.User

/**
 * A null receiver is accepted, and every field then falls back to its empty value. The login
 * source is fixed to a constant here rather than read from the response.
 */
fun UserManualLogin?.toMapper(): User {
    val mykompasId = this?.mykompasId.orEmpty()
    val oldMykompasId = this?.oldMykompasId.orEmpty()
    val firstName = this?.firstName.orEmpty()
    val lastName = this?.lastName.orEmpty()
    val birthdate = this?.birthdate?.toLong().orZero()
    val email = this?.email.orEmpty()
    val gender = this?.gender.orEmpty()
    val phone = this?.phone2.orEmpty()
    val profilePicture = this?.profilePicture.orEmpty()
    val age = this?.age?.toString().orEmpty()
    val maritalStatus = this?.maritalStatus.orEmpty()

    // The name is joined from both parts and trimmed, so "Ana" with an empty last name gives "Ana"
    // rather than "Ana ", and two empty parts give "".
    return User(
        mykompasId = mykompasId,
        oldMykompasId = oldMykompasId,
        name = "$firstName $lastName".trim(),
        firstName = firstName,
        lastName = lastName,
        birthdate = birthdate,
        email = email,
        gender = gender,
        phone = phone,
        profilePicture = profilePicture,
        age = age,
        maritalStatus = maritalStatus,
        loginwith = "kompasid"
    )
}

/**
 * Here name comes from userDetail instead of being built, and loginwith is read from the wrapper.
 * Birthdate, gender, age, marital status, provinsi and kota keep their defaults.
 */
fun UserWrapper?.toMapper(): User {
    return User(
        userId = this?.userDetail?.userId.orEmpty(),
        mykompasId = this?.userDetail?.userInfo?.mykompasId.orEmpty(),
        oldMykompasId = this?.userDetail?.userInfo?.oldMykompasId.orEmpty(),
        name = this?.userDetail?.name.orEmpty(),
        firstName = this?.userDetail?.userInfo?.firstName.orEmpty(),
        lastName = this?.userDetail?.userInfo?.lastName.orEmpty(),
        email = this?.userDetail?.userInfo?.email.orEmpty(),
        phone = this?.userDetail?.userInfo?.phone2.orEmpty(),
        profilePicture = this?.userDetail?.userInfo?.profilePicture.orEmpty(),
        loginwith = this?.loginwith.orEmpty()
    )
}

/**
 * The SSO login responses of the legacy login screen carry the older user model; this gives the
 * stored form, marked with the account the user logged in with.
 */
fun mobile.android.tribun.model.User.toMapper(loginWith: String): User {
    // userId, name, birthdate, email and profilePicture are passed through unchanged, while the
    // other strings go through orEmpty.
    return User(
        userId = userId,
        mykompasId = mykompasId.orEmpty(),
        oldMykompasId = oldMykompasId.orEmpty(),
        name = name,
        firstName = firstName.orEmpty(),
        lastName = lastName.orEmpty(),
        birthdate = birthdate,
        email = email,
        gender = gender.orEmpty(),
        phone = phone2.orEmpty(),
        profilePicture = profilePicture,
        age = age.orEmpty(),
        maritalStatus = maritasStatus.orEmpty(),
        loginwith = loginWith,
        provinsi = provinsi.orEmpty(),
        kota = kota.orEmpty()
    )
}
