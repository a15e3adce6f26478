/*
 * Provides a composable built around a callback that receives a Boolean.
 */
package nbs.nucleo.android_tribun_player.presentation.detail_video

import androidx.compose.runtime.Composable

interface LimitContent {
    fun contentLimit(onFinish: (Boolean) -> Unit): @Composable () -> Unit
}
