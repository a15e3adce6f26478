/*
 * Lets any Context resolve a color resource id to its int through ContextCompat.
 */
package nbs.nucleo.core_player.utils

import android.content.Context
import androidx.core.content.ContextCompat

fun Context.getColorCompat(resId: Int) = ContextCompat.getColor(this, resId)
