/*
 * Whenever the player's tracks change, gathers the formats of every supported text track, sorts
 * them by language code and hands them to an overridable hook.
 */
package nbs.nucleo.core_player.base.player_listener

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.Tracks

open class SubtitlePlayerListener : Player.Listener {
    override fun onTracksChanged(tracks: Tracks) {
        super.onTracksChanged(tracks)
        val listFormat = tracks
            .groups
            .filter { it.type == C.TRACK_TYPE_TEXT }
            .flatMap { group ->
                (0 until group.length)
                    .filter { group.isTrackSupported(it) }
                    .map { group.getTrackFormat(it) }
            }
            .sortedBy { it.language }
        // Tracks without a language sort before all others, since Kotlin orders null first; the
        // list may be empty, and the base hook ignores it.
        getSubtitleListener(listFormat)
    }

    open fun getSubtitleListener(formats: List<Format>) = Unit
}
