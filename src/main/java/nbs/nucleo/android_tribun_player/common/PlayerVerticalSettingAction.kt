/*
 * Builds a settings dialog from the resolution and speed indices stored in PlayerSettingViewModel,
 * shows it, and turns each pick back into a PlayerSetting. Each pick is first written to the view
 * model and then read back from it, so the callbacks see the index the view model ends up holding
 * rather than the raw dialog position. Resolution index 0 means the automatic choice, and index n
 * maps to formats[n - 1]. Speed indices point into the fixed getPlaybackSpeed list. onClickSetting
 * receives a message type with a display label, and callback receives the setting to apply.
 */
package nbs.nucleo.android_tribun_player.common

import android.content.Context

import androidx.annotation.OptIn
import androidx.media3.common.Format
import androidx.media3.common.util.UnstableApi

import nbs.nucleo.android_tribun_player.R
import nbs.nucleo.android_tribun_player.common.base.Selectable
import nbs.nucleo.android_tribun_player.type.PlayerSetting
import nbs.nucleo.android_tribun_player.type.PlayerSettingMessageType
import nbs.nucleo.android_tribun_player.type.PlayerSettingType
import nbs.nucleo.android_tribun_player.viewmodel.PlayerSettingViewModel

/**
 * Shows a dialog to configure player resolution and playback speed settings.
 */
@OptIn(UnstableApi::class)
fun playerVerticalSettingAction(
    formats: List<Format>,
    callback: (PlayerSetting) -> Unit,
    context: Context,
    playerSettingViewModel: PlayerSettingViewModel,
    onClickSetting: (PlayerSettingMessageType, String) -> Unit
) {
    // The lazy delegate creates the dialog on first access, which is the show call below.
    val playerSettingDialog: PlayerSettingDialog by lazy { PlayerSettingDialog(context) }

    // Currently selected indices
    val selectedResolutionIndex = playerSettingViewModel.selectedResolution.value
    val selectedSpeedIndex = playerSettingViewModel.selectedPlaybackSpeed.value

    val resolutionSettingList = createResolutionSelectableItems(
        formats = formats,
        context = context,
        selectedIndex = selectedResolutionIndex
    )

    val speedSettingList = createPlaybackSpeedSelectableItems(selectedSpeedIndex)

    playerSettingDialog.show(
        resolutionSettingList,
        speedSettingList
    ) { (settingType, position) ->
        when (settingType) {
            PlayerSettingType.RESOLUTION_SETTING -> {
                playerSettingViewModel.updateResolution(position)
                // The stored value is read back instead of position; 0 is the Auto entry, and a
                // null format in the setting stands for that choice.
                if (playerSettingViewModel.selectedResolution.value == 0) {
                    onClickSetting(PlayerSettingMessageType.AUTO_RESOLUTION, "Auto (rekomendasi)")
                    callback(PlayerSetting.ResolutionSetting(null))
                } else {
                    // For example, stored index 2 gives formats[1]; an index past the end yields
                    // null, which falls back to ResolutionSetting(null) without calling
                    // onClickSetting.
                    val selectedFormat = formats.getOrNull(playerSettingViewModel.selectedResolution.value - 1)
                    if (selectedFormat != null) {
                        onClickSetting(PlayerSettingMessageType.CUSTOM_RESOLUTION, selectedFormat.height.toString())
                        callback(PlayerSetting.ResolutionSetting(selectedFormat))
                    } else {
                        callback(PlayerSetting.ResolutionSetting(null))
                    }
                }
            }
            PlayerSettingType.SPEED_SETTING -> {
                playerSettingViewModel.updatePlaybackSpeed(position)
                // For example, index 2 gives "Normal" to 1f; an index outside 0..3 throws
                // IndexOutOfBoundsException.
                val speedItem = getPlaybackSpeed()[playerSettingViewModel.selectedPlaybackSpeed.value]
                onClickSetting(PlayerSettingMessageType.SPEED, speedItem.first)
                callback(PlayerSetting.SpeedSetting(speedItem.second))
            }
            else -> Unit
        }
    }
}

/**
 * Helper function to create the list of resolution items.
 */
private fun createResolutionSelectableItems(
    formats: List<Format>,
    context: Context,
    selectedIndex: Int
): List<Selectable<String>> {
    val autoOption = "Auto (rekomendasi)"
    // Auto is placed first so list indices match the view model's: index 0 is Auto and index k is
    // formats[k - 1].
    val all = listOf(autoOption) + formats.map {
        context.getString(R.string.format_video_resolution, it.height)
    }

    return all.mapIndexed { index, text ->
        Selectable(text).apply {
            // Exactly one item is marked selected when selectedIndex is in range, and none
            // otherwise.
            setSelected(index == selectedIndex)
        }
    }
}

/**
 * Helper function to create the list of playback speed items.
 */
private fun createPlaybackSpeedSelectableItems(
    selectedIndex: Int
): List<Selectable<String>> {
    return getPlaybackSpeed().mapIndexed { index, pair ->
        Selectable(pair.first).apply {
            setSelected(index == selectedIndex)
        }
    }
}

/**
 * Returns the list of playback speed options.
 */
private fun getPlaybackSpeed(): List<Pair<String, Float>> {
    // This order defines the speed indices saved in the view model, so reordering it changes what
    // a stored index means.
    return listOf(
        "2x" to 2f,
        "1.5x" to 1.5f,
        "Normal" to 1f,
        "0.5x" to 0.5f
    )
}
