/*
 * Groups mutable, nullable references to a NucleoPlayerView, a NucleoPlayerManager and a
 * NucleoPipButtonComponent; each starts null.
 */
package nbs.nucleo.core_player.base.manager

import nbs.nucleo.core_player.NucleoPlayerView
import nbs.nucleo.core_player.component.NucleoPipButtonComponent

class NucleoPlayerState {

    var nucleoPlayerView: NucleoPlayerView? = null
    var playerManager: NucleoPlayerManager? = null
    var pipViewComponent: NucleoPipButtonComponent? = null
}
