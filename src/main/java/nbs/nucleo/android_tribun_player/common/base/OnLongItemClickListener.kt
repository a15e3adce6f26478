/*
 * Callback for a long press on a list row, receiving the view and its position.
 */
package nbs.nucleo.android_tribun_player.common.base

import android.view.View

interface OnLongItemClickListener {
    fun onLongItemClick(view: View, position: Int)
}
