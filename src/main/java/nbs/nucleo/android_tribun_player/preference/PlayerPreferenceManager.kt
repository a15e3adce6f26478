package nbs.nucleo.android_tribun_player.preference

import id.dorvano.videoplayer.data.preference.PreferenceManager
import id.dorvano.videoplayer.utils.preference.getObject
import id.dorvano.videoplayer.utils.preference.saveObject
import nbs.nucleo.android_tribun_player.model.PipPositionData

/**
 * Keeps the player's picture-in-picture state (mode, position, playing, fullscreen) as JSON in the
 * shared preferences, so it survives the activity being recreated on entering or leaving PiP.
 */
class PlayerPreferenceManager(private val preferenceManager: PreferenceManager) {

    /**
     * Nothing stored yet gives the default PipPositionData (mode UNKNOWN).
     */
    fun getPipPosition(): PipPositionData =
        preferenceManager.getObject<PipPositionData>(KEY_PIP_POSITION) ?: PipPositionData()

    fun setPipPosition(data: PipPositionData) {
        preferenceManager.saveObject(KEY_PIP_POSITION, data)
    }

    private companion object {
        const val KEY_PIP_POSITION = "player_pip_position"
    }
}
