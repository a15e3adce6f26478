/*
 * A bottom-anchored dialog that shows a resolution list and a playback speed list in one
 * RecyclerView and swaps between them by tab. The constructor inflates the layout, installs the
 * resolution adapter, connects the tab listener to switchAdapter and builds the tabs. show(...)
 * must then supply the items and a selection callback; it fills both adapters, displays the dialog
 * and sizes its window. A click in either list reports the setting type and the clicked position
 * to that callback, then dismisses the dialog. When isLiveVod is set, only the resolution tab is
 * built, so no tab leads to the speed list.
 */
package nbs.nucleo.android_tribun_player.common

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import nbs.nucleo.android_tribun_player.R
import nbs.nucleo.android_tribun_player.common.base.Selectable
import nbs.nucleo.android_tribun_player.databinding.DialogVideoOptionsBinding
import nbs.nucleo.android_tribun_player.utils.toPx

class PlayerSettingDialog(
    private val context: Context,
    isLiveVod: Boolean = false
) : Dialog(context) {

    /**
     * The binding is first touched in init by setContentView, so it is inflated during
     * construction.
     */
    private val binding: DialogVideoOptionsBinding by lazy {
        DialogVideoOptionsBinding.inflate(LayoutInflater.from(context))
    }
    /**
     * This stays null until show stores a callback, and the safe call reports nothing while it is
     * unset.
     */
    private var onOptionSelected: ((Pair<nbs.nucleo.android_tribun_player.type.PlayerSettingType, Int>) -> Unit)? =
        null
    /**
     * The lambda argument is the clicked position, which is passed on unchanged as the option
     * index.
     */
    private val playerOptionsAdapter = PlayerOptionsAdapter(context, arrayListOf()) {
        onOptionSelected?.invoke(Pair(nbs.nucleo.android_tribun_player.type.PlayerSettingType.RESOLUTION_SETTING, it))
        dismiss()
    }
    private val speedOptionsAdapter = PlayerOptionsAdapter(context, arrayListOf()) {
        onOptionSelected?.invoke(Pair(nbs.nucleo.android_tribun_player.type.PlayerSettingType.SPEED_SETTING, it))
        dismiss()
    }

    init {
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setTitle(null)
        setOnCancelListener(null)
        setContentView(binding.root)

        // The resolution list is installed first, which matches tab 0.
        with(binding.rvOptions) {
            adapter = playerOptionsAdapter
            layoutManager = LinearLayoutManager(context)
        }

        with(binding.tabPlayerSetting) {
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Positions follow the order of the tabs built below: 0 is resolution and 1 is
                    // speed. A null tab or any other position leaves the list as it is.
                    when (tab?.position) {
                        0 -> {
                            switchAdapter(nbs.nucleo.android_tribun_player.type.PlayerSettingType.RESOLUTION_SETTING)
                        }

                        1 -> {
                            switchAdapter(nbs.nucleo.android_tribun_player.type.PlayerSettingType.SPEED_SETTING)
                        }
                    }
                }

            })
        }

        // A live VOD gets only the quality tab, so position 1 never occurs for it.
        val tabs = if (isLiveVod) listOf(
            Pair("Kualitas Video", R.drawable.ic_video_quality)
        ) else listOf(
            Pair("Kualitas Video", R.drawable.ic_video_quality),
            Pair("Playback Speed", R.drawable.ic_playback_speed)
        )
        with(binding.tabPlayerSetting) {
            // Existing tabs are removed first so that only the tabs built here remain, in the
            // order the listener expects.
            removeAllTabs()
            tabs.forEachIndexed { index, pair ->
                val tabItem = newTab()
                val tabView = LayoutInflater.from(this@PlayerSettingDialog.context)
                    .inflate(R.layout.layout_item_tab_player_setting, null)
                tabView.findViewById<AppCompatTextView>(R.id.tvTabItem)?.text = pair.first
                tabView.findViewById<AppCompatImageView>(R.id.imvTabItem)?.setImageResource(pair.second)
                tabItem.customView = tabView
                addTab(tabItem)
            }
        }
    }

    fun show(
        itemResolution: List<Selectable<String>>,
        itemPlaybackSpeed: List<Selectable<String>>,
        hasHeightMatchParent: Boolean = false,
        hasWidthMatchParent: Boolean = false,
        onOptionSelected: (Pair<nbs.nucleo.android_tribun_player.type.PlayerSettingType, Int>) -> Unit
    ) {
        // Each call replaces the earlier callback, so only the latest caller receives selections.
        this.onOptionSelected = onOptionSelected
        // Both adapters are cleared and refilled, so items from an earlier show are not kept
        // alongside the new ones.
        playerOptionsAdapter.run {
            clear()
            addAll(itemResolution)
        }
        speedOptionsAdapter.run {
            clear()
            addAll(itemPlaybackSpeed)
        }

        // The dialog is shown before its window is sized, so the layout set below is the one that
        // stays in effect.
        show()
        //set item width
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        // These -1 values are always overwritten before use.
        var width = -1
        var height = -1

        val screenWidthPx = displayMetrics.widthPixels
        val screenHeightPx = displayMetrics.heightPixels

        // Mendapatkan orientasi saat ini
        val isLandscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        // Portrait example: on a 1080-pixel-wide screen without the match-parent flag, the width
        // is minOf(343.toPx(), 972).
        width = if (hasWidthMatchParent || isLandscape) ViewGroup.LayoutParams.MATCH_PARENT else minOf(343.toPx(), (screenWidthPx * 0.9).toInt())
        // Landscape or a match-parent request takes 80% of the screen height. For example, a
        // 1080-pixel-high screen gives 864.
        height = if (hasHeightMatchParent || isLandscape) {
            (screenHeightPx * 0.8).toInt()
        } else {
            minOf(400.toPx(), (screenHeightPx * 0.6).toInt())
        }

        window?.setLayout(width, height)

        // Jika dalam orientasi landscape, atur dialog di tengah layar
        if (isLandscape) {
            // In landscape, the MATCH_PARENT width set above is replaced by half the screen width,
            // and the dialog is centred. For example, a 2400-pixel-wide screen gives a width of
            // 1200.
            window?.let { win ->
                win.attributes?.apply {
                    gravity = Gravity.CENTER
                    this.width = (screenWidthPx * 0.5).toInt()
                }
                // Assigning the modified attributes back to the window is what makes it apply the
                // new gravity and width.
                win.attributes = win.attributes
            }
        }
    }

    private fun getWidth(hasWidthMatchParent: Boolean) =
        if (hasWidthMatchParent) ViewGroup.LayoutParams.MATCH_PARENT else 343.toPx()

    private fun getHeight(hasHeightMatchParent: Boolean) =
        if (hasHeightMatchParent) ViewGroup.LayoutParams.MATCH_PARENT else 400.toPx()

    /**
     * Any setting type other than resolution or speed leaves the current adapter in place.
     */
    fun switchAdapter(settingType: nbs.nucleo.android_tribun_player.type.PlayerSettingType) {
        when (settingType) {
            nbs.nucleo.android_tribun_player.type.PlayerSettingType.RESOLUTION_SETTING -> {
                binding.rvOptions.adapter = playerOptionsAdapter
            }

            nbs.nucleo.android_tribun_player.type.PlayerSettingType.SPEED_SETTING -> {
                binding.rvOptions.adapter = speedOptionsAdapter
            }

            else -> {}
        }
    }

}
