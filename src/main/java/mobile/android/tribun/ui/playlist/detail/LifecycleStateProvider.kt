/*
 * Returns the owner's current lifecycle state, read fresh on each call rather than cached.
 */
package mobile.android.tribun.ui.playlist.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

private class LifecycleStateProvider(private val lifecycleOwner: LifecycleOwner) :
        () -> Lifecycle.State {
    override fun invoke(): Lifecycle.State = lifecycleOwner.lifecycle.currentState
}
