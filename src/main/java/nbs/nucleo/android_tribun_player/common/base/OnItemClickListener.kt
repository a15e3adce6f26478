/*
 * Callback for a plain tap on a list row, receiving the view and its position.
 */
package nbs.nucleo.android_tribun_player.common.base

import android.view.View

interface OnItemClickListener {
    fun onItemClick(view: View, position: Int)
}
