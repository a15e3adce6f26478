/*
 * Carries a tag's xid, name and slug; @Parcelize generates the Parcelable code, so it can go into
 * a Bundle.
 */
package nbs.nucleo.android_tribun_player.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TagParcelable(
    val xid: String,
    val name: String,
    val slug: String
) : Parcelable
