/*
 * Base RecyclerView adapter whose rows come from the list passed in. The adapter changes that same
 * list in place, so the caller's list and the rows stay in step only when changes go through clear
 * and addAll.
 */
package nbs.nucleo.android_tribun_player.common.base

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Base adapter over a mutable list; each row is bound by its NucleoItemViewHolder.
 */
abstract class NucleoRecyclerAdapter<Data, Holder : NucleoItemViewHolder<Data>>(
    protected val mContext: Context,
    protected val datas: MutableList<Data>
) : RecyclerView.Adapter<Holder>() {

    abstract fun getViewBinding(parent: ViewGroup, viewType: Int): ViewBinding

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(datas[position])
    }

    override fun getItemCount(): Int = datas.size

    /**
     * The size is read before clearing because afterwards it is 0; with 4 rows this reports
     * positions 0 to 3 as removed.
     */
    fun clear() {
        val size = datas.size
        datas.clear()
        notifyItemRangeRemoved(0, size)
    }

    /**
     * New rows start at the old size: 5 rows plus 3 items reports 3 inserted from position 5. An
     * empty list reports a range of 0.
     */
    fun addAll(items: List<Data>) {
        val start = datas.size
        datas.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }
}
