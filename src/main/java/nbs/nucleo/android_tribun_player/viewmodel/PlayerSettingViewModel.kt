/*
 * Holds the selected resolution and playback speed as indices in state flows that observers can
 * only read, and the update methods overwrite them without any range check.
 */
package nbs.nucleo.android_tribun_player.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class PlayerSettingViewModel : ViewModel() {


    private val _selectedResolution = MutableStateFlow<Int>(0)
    val selectedResolution = _selectedResolution.asStateFlow()

    /**
     * Speed starts at index 2 and resolution at index 0.
     */
    private val _selectedPlaybackSpeed = MutableStateFlow<Int>(2)
    val selectedPlaybackSpeed = _selectedPlaybackSpeed.asStateFlow()

    fun updateResolution(index: Int) {
        _selectedResolution.value = index
    }

    fun updatePlaybackSpeed(index: Int) {
        _selectedPlaybackSpeed.value = index
    }
}
