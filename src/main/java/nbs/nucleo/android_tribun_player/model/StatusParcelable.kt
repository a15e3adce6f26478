/*
 * Carries a status's numeric id and name; @Parcelize generates the Parcelable code, so it can go
 * into a Bundle.
 */
package nbs.nucleo.android_tribun_player.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StatusParcelable(
    val id: Int,
    val name: String
) : Parcelable
