/*
 * Whenever the player's tracks change, gathers the formats of every supported video track across
 * all track groups, orders them tallest first, and hands them to an overridable hook.
 */
package nbs.nucleo.core_player.base.player_listener

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.Tracks

open class ResolutionPlayerListener : Player.Listener {
    override fun onTracksChanged(tracks: Tracks) {
        super.onTracksChanged(tracks)
        val listFormat = tracks
            .groups
            .filter { it.type == C.TRACK_TYPE_VIDEO }
            .flatMap { group ->
                (0 until group.length)
                    .filter { group.isTrackSupported(it) }
                    .map { group.getTrackFormat(it) }
            }
            .sortedByDescending { it.height }
        // Runs on each tracks change, with an empty list when no supported video track exists; the
        // base hook ignores it.
        getResolutionListener(listFormat)
    }

    open fun getResolutionListener(formats: List<Format>) = Unit
}
