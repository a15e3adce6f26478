/*
 * Navigation contract for opening the player, login or main screens. Implementations are reached
 * through NavigationProvider's nullable appNavigator field.
 */
package nbs.nucleo.android_tribun_player.presentation.navigation

import android.content.Context

import nbs.nucleo.android_tribun_player.model.VideoData

interface AppNavigator {
    /**
     * Only context and xid lack defaults, so callers can omit every other argument.
     */
    fun navigateToPlayer(context: Context, videoOrientation : Int? = 1, xid:String?,isLive:Boolean?= false, isRewatch:Boolean? = false,data: VideoData? = null, categoryXid: String? = null, itemClickIndex: Int = 0, source: String? = null)
    fun navigateToLogin(context: Context)
    fun navigateToNewMain(context: Context, route: String?)
    fun navigateAndClear(context: Context, route: String)
}
