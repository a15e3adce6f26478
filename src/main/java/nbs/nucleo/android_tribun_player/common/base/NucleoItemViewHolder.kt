/*
 * Base row holder for RecyclerView lists. It wraps a view binding and registers itself as the
 * row's click and long-click handler when it is built. It forwards each tap to the optional
 * listeners along with the row's position, and subclasses fill the row from one item in bind.
 */
package nbs.nucleo.android_tribun_player.common.base

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class NucleoItemViewHolder<Data>(
    mContext: Context?,
    val binding: ViewBinding,
    private val mItemClickListener: OnItemClickListener?,
    private val mLongItemClickListener: OnLongItemClickListener?
) : RecyclerView.ViewHolder(binding.root),
    View.OnClickListener,
    View.OnLongClickListener {

    abstract fun bind(data: Data)

    init {
        itemView.setOnClickListener(this)
        itemView.setOnLongClickListener(this)
    }

    /**
     * The owner sets this when the list has a header row. It is read on every tap, so it should be
     * set before taps arrive.
     */
    var isHasHeader = false
    protected var mContext: Context? = mContext

    // With a header row the reported position is shifted back by one.
    override fun onClick(v: View) {
        mItemClickListener?.onItemClick(v, if (isHasHeader) adapterPosition - 1 else adapterPosition)
    }

    override fun onLongClick(v: View): Boolean {
        if (mLongItemClickListener != null) {
            // The position is shifted the same way as in onClick, so with a header, adapter
            // position 3 is reported as 2.
            mLongItemClickListener?.onLongItemClick(v, if (isHasHeader) adapterPosition - 1 else adapterPosition)
            return true
        }
        // Without a long-click listener, the press is not consumed, so the view's default
        // long-press handling still runs.
        return false
    }
}
