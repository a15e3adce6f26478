/*
 * Registers a lifecycle observer while the composable is in composition and removes it when the
 * composable leaves. Each ON_RESUME calls the newest onResume.
 */
package mobile.android.tribun.tribun_me.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Calls [onResume] each time the hosting lifecycle resumes, for as long as this stays in
 * composition.
 */
@Composable
fun DisposableEffectWithLifeCycle(
    onResume: () -> Unit,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
) {
    // The observer reads onResume through updated state, so a new lambda takes effect without
    // removing and re-adding the observer.
    val currentOnResume by rememberUpdatedState(onResume)
    // A different lifecycleOwner disposes the old observer and registers on the new one.
    // Registering on an already resumed lifecycle delivers ON_RESUME at once.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) currentOnResume()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
