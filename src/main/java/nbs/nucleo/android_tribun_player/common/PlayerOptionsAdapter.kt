/*
 * Shows string options as rows with a check mark on the selected one, and reports each tapped
 * row's index through onIndexSelected. The view holder records which row was bound as selected,
 * and on a tap moves the selected flag from that row to the tapped row, redrawing the previous
 * row.
 */
package nbs.nucleo.android_tribun_player.common

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import nbs.nucleo.android_tribun_player.common.base.NucleoItemViewHolder
import nbs.nucleo.android_tribun_player.common.base.NucleoRecyclerAdapter
import nbs.nucleo.android_tribun_player.common.base.Selectable
import nbs.nucleo.android_tribun_player.databinding.ItemPlayerOptionBinding

class PlayerOptionsAdapter(
    private val context: Context,
    items: MutableList<Selectable<String>> = mutableListOf(),
    private val onIndexSelected: (Int) -> Unit
) : NucleoRecyclerAdapter<Selectable<String>, PlayerOptionsAdapter.PlayerOptionsViewHolder>(context, items) {

    /**
     * Position of the row holding the selected flag; -1 until a selected item is bound, and shared
     * by every view holder of this adapter.
     */
    private var oldSelectedPosition: Int = -1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PlayerOptionsViewHolder {
        return PlayerOptionsViewHolder(context, getViewBinding(parent, viewType))
    }

    override fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ItemPlayerOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    inner class PlayerOptionsViewHolder(context: Context, binding: ViewBinding) :
        NucleoItemViewHolder<Selectable<String>>(context, binding, null, null) {
        override fun bind(data: Selectable<String>) {
            val bindingTemp = binding as ItemPlayerOptionBinding
            if (data.selected){
                // Binding is how the starting selection is learned: binding row 2 with selected
                // true sets this to 2.
                oldSelectedPosition = bindingAdapterPosition
            }
            bindingTemp.imvCheck.isVisible = data.selected
            bindingTemp.tvLabel.text = data.item
            bindingTemp.root.setOnClickListener {
                datas[bindingAdapterPosition].selected = true
                if (oldSelectedPosition != -1) {
                    datas[oldSelectedPosition].selected = false
                    // Redraws the previous row so its check mark hides.
                    notifyItemChanged(oldSelectedPosition)
                    oldSelectedPosition = bindingAdapterPosition
                }
                // The callback runs after the selected flags have been updated.
                onIndexSelected(bindingAdapterPosition)
            }
        }
    }
}
