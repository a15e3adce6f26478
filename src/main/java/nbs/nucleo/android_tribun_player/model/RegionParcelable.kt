/*
 * Carries a region's xid and name; @Parcelize generates the Parcelable code, so it can go into a
 * Bundle.
 */
package nbs.nucleo.android_tribun_player.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegionParcelable(
    val xid: String,
    val name: String
) : Parcelable
