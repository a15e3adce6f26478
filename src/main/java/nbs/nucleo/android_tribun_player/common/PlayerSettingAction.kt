/*
 * Opens the player settings dialog and turns the user's choice into a playback change.
 * playerSettingAction reads the selected resolution and speed indices from the view model and
 * builds labelled selectable lists from them. When the user picks a row, it stores the new index
 * in the view model, reads it back, and reports it twice: once through onClickSetting as a message
 * type plus label, and once through callback as a PlayerSetting. Resolution index 0 is the Auto
 * entry, with each Format one place after it, and speed indices follow the fixed order of
 * getPlaybackSpeed.
 */
package nbs.nucleo.android_tribun_player.common

import android.content.Context
import androidx.media3.common.Format
import nbs.nucleo.android_tribun_player.R
import nbs.nucleo.android_tribun_player.common.base.Selectable
import nbs.nucleo.android_tribun_player.type.PlayerSetting
import nbs.nucleo.android_tribun_player.type.PlayerSettingMessageType
import nbs.nucleo.android_tribun_player.type.PlayerSettingType
import nbs.nucleo.android_tribun_player.viewmodel.PlayerSettingViewModel

fun playerSettingAction(
    formats: List<Format>,
    callback: (PlayerSetting) -> Unit,
    context: Context,
    playerSettingViewModel: PlayerSettingViewModel,
    isLiveVod: Boolean,
    hasWidthMatchParent: Boolean,
    hasHeightMatchParent: Boolean,
    onClickSetting: (settingType: PlayerSettingMessageType, value: String) -> Unit
) {
    // Each call builds a fresh dialog, so no selection or callback carries over from an earlier
    // call.
    val dialog by lazy { PlayerSettingDialog(context, isLiveVod = isLiveVod) }

    // Both indices are read before showing so that the matching row in each list starts out marked
    // as selected.
    val selectedResolution = playerSettingViewModel.selectedResolution.value
    val selectedPlaybackSpeed = playerSettingViewModel.selectedPlaybackSpeed.value
    dialog.show(
        createResolutionSelectableItems(formats, context, selectedResolution),
        createPlaybackSpeedSelectableItems(selectedPlaybackSpeed),
        hasWidthMatchParent = hasWidthMatchParent,
        hasHeightMatchParent = hasHeightMatchParent
    ) { item ->
        when (item.first) {
            PlayerSettingType.SPEED_SETTING -> {
                playerSettingViewModel.updatePlaybackSpeed(item.second)
                // The index is read back from the view model rather than taken from item.second.
                // An index outside 0..3 makes this list lookup throw. Example: row 1 yields
                // ("1.5x", 1.5f), so "1.5x" goes to onClickSetting and 1.5f goes into
                // SpeedSetting.
                val playbackSpeed =
                    getPlaybackSpeed()[playerSettingViewModel.selectedPlaybackSpeed.value]
                onClickSetting.invoke(PlayerSettingMessageType.SPEED, playbackSpeed.first)
                callback.invoke(PlayerSetting.SpeedSetting(playbackSpeed.second))
            }

            PlayerSettingType.RESOLUTION_SETTING -> {
                playerSettingViewModel.updateResolution(item.second)
                // Example: formats of height 360 and 720 give rows Auto, 360, 720. Index 0 is
                // Auto, and index 2 maps to formats[1], which is 720.
                if (playerSettingViewModel.selectedResolution.value == 0) {
                    onClickSetting.invoke(
                        PlayerSettingMessageType.AUTO_RESOLUTION,
                        "Auto (rekomendasi)"
                    )
                    // Auto is reported as a ResolutionSetting that carries no format.
                    callback.invoke(PlayerSetting.ResolutionSetting(null))
                } else {
                    // Index 0 is the "Auto" entry, so formats are shifted by one
                    val format =
                        formats.getOrNull(playerSettingViewModel.selectedResolution.value - 1)
                    if (format != null) {
                        onClickSetting.invoke(
                            PlayerSettingMessageType.CUSTOM_RESOLUTION,
                            format.height.toString()
                        )
                        callback.invoke(PlayerSetting.ResolutionSetting(format))
                    } else {
                        callback.invoke(PlayerSetting.ResolutionSetting(null))
                    }
                }
            }

            else -> {

            }
        }
    }
}

private fun createResolutionSelectableItems(
    list: List<Format>,
    context: Context,
    selected: Int
): List<Selectable<String>> {
    // The label list is one longer than the format list, which keeps each position aligned with
    // the index arithmetic in playerSettingAction. A row is selected only when its position equals
    // selected.
    return ((listOf("Auto (rekomendasi)")) + list.map { context.getString(R.string.format_video_resolution, it.height) }).mapIndexed { index, s ->
        Selectable<String>(s).also { it.setSelected(index == selected) }
    }
}

private fun createPlaybackSpeedSelectableItems(selected: Int) =
    getPlaybackSpeed().mapIndexed { index, pair ->
        Selectable<String>(pair.first).also { it.setSelected(index == selected) }
    }

/**
 * The list order fixes the meaning of each speed index: 0 is 2x, 1 is 1.5x, 2 is Normal and 3 is
 * 0.5x.
 */
private fun getPlaybackSpeed() =
    listOf(Pair("2x", 2f), Pair("1.5x", 1.5f), Pair("Normal", 1f), Pair("0.5x", 0.5f))
