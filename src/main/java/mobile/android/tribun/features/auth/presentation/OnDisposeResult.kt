/*
 * Disposable-effect result whose dispose does nothing, for effects that need no cleanup.
 */
package mobile.android.tribun.features.auth.presentation

import androidx.compose.runtime.DisposableEffectResult

private class OnDisposeResult : DisposableEffectResult {
    override fun dispose() = Unit
}
