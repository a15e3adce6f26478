/*
 * Shows the live-ended layout in a full-width frame whose height is always derived from its width
 * at 16:9, and passes taps on its rewatch button to one replaceable callback.
 */
package nbs.nucleo.android_tribun_player

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import nbs.nucleo.android_tribun_player.databinding.LayoutLiveEndViewBinding

class TribunLiveEndComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var onSeeReWatchListener: (() -> Unit)? = null
    /**
     * The first access happens in init; it inflates the layout and attaches it as a child of this
     * frame.
     */
    private val binding: LayoutLiveEndViewBinding by lazy {
        LayoutLiveEndViewBinding.inflate(LayoutInflater.from(context), this)
    }
    private val aspectRatio = 16f / 9f
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }
        // Taps before a listener is set do nothing.
        binding.btnSeeRewatch.setOnClickListener {
            onSeeReWatchListener?.invoke()
        }
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val naturalWidth = MeasureSpec.getSize(widthMeasureSpec)
        // The height is the width divided by 16/9 and truncated, so 1080 px wide gives 607 px
        // (607.5 rounded down), and any height limit from the parent is replaced by EXACTLY.
        val exactHeight = (naturalWidth / aspectRatio).toInt()
        val newHeightSpec = MeasureSpec.makeMeasureSpec(exactHeight, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, newHeightSpec)
    }

    /**
     * A later call replaces the earlier listener, so only one is kept.
     */
    fun setOnSeeReWatchListener(listener: () -> Unit) {
        this.onSeeReWatchListener = listener
    }
}
