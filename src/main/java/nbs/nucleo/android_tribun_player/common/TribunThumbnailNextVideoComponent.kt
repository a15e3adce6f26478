/*
 * Horizontal row that shows "next video" thumbnails under a title label. initView clears the row,
 * then inflates one item per entry, loading its cover with Coil and forwarding clicks with that
 * entry. The thumbnails are also kept in thumbnailViews, so setChangeRotation can resize their
 * text, image and play icon for fullscreen or normal layout, and getSize can count them.
 * setChangeRotation only touches thumbnails that exist when it runs, so it has to be called again
 * after initView to apply to new items.
 */
package nbs.nucleo.android_tribun_player.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import coil3.load
import coil3.request.error
import coil3.request.placeholder

import com.google.android.material.imageview.ShapeableImageView

import id.dorvano.videoplayer.data.tribun_detail.response.OthersVodItem

import nbs.nucleo.android_tribun_player.R
import nbs.nucleo.android_tribun_player.databinding.LayoutThumbnailNextVideoBinding
import nbs.nucleo.android_tribun_player.utils.getValueOrEmpty
import nbs.nucleo.android_tribun_player.utils.toPx

class TribunThumbnailNextVideoComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    /**
     * Inflation happens on first access and attaches the layout to this view as its parent.
     */
    private val binding: LayoutThumbnailNextVideoBinding by lazy {
        LayoutThumbnailNextVideoBinding.inflate(LayoutInflater.from(context),this)
    }

    /**
     * Holds only the inflated thumbnails, not the spacers, so its size equals the number of items
     * passed to initView.
     */
    private val thumbnailViews: MutableList<View> = mutableListOf()

    init {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        ).apply {
            gravity = Gravity.CENTER
        }
    }

    fun initView(title: String, next: List<OthersVodItem>, onClick: (data: OthersVodItem)-> Unit){
        binding.tvLabelNext.text = title
        // Clearing both the container and the list keeps repeated calls from stacking duplicate
        // thumbnails.
        binding.llNextVideo.removeAllViews()
        thumbnailViews.clear()
        next.forEachIndexed { index, item ->
            val thumbnail = LayoutInflater.from(context).inflate(R.layout.layout_item_video_next, null)
            val imageView = thumbnail.findViewById<ShapeableImageView>(R.id.imvThumbnail)
            // A missing cover URL becomes an empty string, and the placeholder drawable covers
            // both loading and failure.
            imageView?.load(item.cover?.url.getValueOrEmpty()) {
                placeholder(R.drawable.img_placeholder_dorvano)
                error(R.drawable.img_placeholder_dorvano)
            }
            val textView = thumbnail.findViewById<AppCompatTextView>(R.id.tvLabelThumbnail)
            textView?.text = item.name
            thumbnail.setOnClickListener {
                onClick.invoke(item)
            }
            thumbnailViews.add(thumbnail)

            binding.llNextVideo.addView(thumbnail)
            // Spacers go only between items: three items get two spacers, each 16 converted
            // through toPx, with zero height.
            if (index < next.size - 1) {
                val spacer = View(context)
                spacer.layoutParams = LayoutParams(
                    16.toPx(),
                    0
                )
                binding.llNextVideo.addView(spacer)
            }
        }
    }

    fun setChangeRotation(isFullScreen: Boolean) {
        binding.tvLabelNext.visibility = if (isFullScreen) VISIBLE else GONE
        thumbnailViews.forEach { thumbnail ->
            val textView = thumbnail.findViewById<AppCompatTextView>(R.id.tvLabelThumbnail)
            textView?.textSize = if (isFullScreen) 16f else 12f
            val imageView = thumbnail.findViewById<ShapeableImageView>(R.id.imvThumbnail)
            imageView?.let {
                // The cast requires the image's layout params to be ConstraintLayout params, that
                // is, the view sits directly in a ConstraintLayout in the item layout.
                val params = it.layoutParams as ConstraintLayout.LayoutParams
                // Fullscreen uses 153x112 and normal uses 118x86, both converted through toPx.
                params.width =  if(isFullScreen) 153.toPx() else 118.toPx()
                params.height = if(isFullScreen) 112.toPx() else 86.toPx()
                it.layoutParams = params
                it.requestLayout()
                it.invalidate()
            }
            val playButton = thumbnail.findViewById<AppCompatImageView>(R.id.imvPlay)
            playButton?.let {
                val params = it.layoutParams as ConstraintLayout.LayoutParams
                params.width = if(isFullScreen) 32.toPx() else 24.toPx()
                params.height = if (isFullScreen) 32.toPx() else 24.toPx()
                it.layoutParams = params
                it.requestLayout()
                it.invalidate()
            }
        }
    }

    fun getSize(): Int = thumbnailViews.size
}
