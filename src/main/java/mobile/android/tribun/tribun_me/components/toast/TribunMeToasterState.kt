/*
 * Holds the toaster's current content and a visibility flag as Compose state, and drives both from
 * one coroutine per shown toast. show takes the mutex and cancels any running job. It clears the
 * content, then launches a job that sets the new content, makes it visible and, after the
 * duration, flips the flag back to fading out. hide cancels that job and starts the fade at once.
 * AnimatedVisibilityWrapper reads the flag, so its fade-in and fade-out follow these changes.
 */
package mobile.android.tribun.tribun_me.components.toast

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TribunMeToasterState {

    private var currentJob: Job? = null
    private val contentState: MutableState<TribunMeToasterContent?> = mutableStateOf(null)
    val content: TribunMeToasterContent?
        get() = contentState.value

    /**
     * Starts as true, so nothing is visible until the first show.
     */
    private val fadingOutState = mutableStateOf(true)

    val mutexOwner = "me"
    private val mutex = Mutex()

    internal fun setContent(content: TribunMeToasterContent?) {
        contentState.value = content
    }

    internal fun setFadingOut(value: Boolean) {
        fadingOutState.value = value
    }

    private fun isFadingOut() = fadingOutState.value

    suspend fun show(
        toasterContent: TribunMeToasterContent,
        showDurationMs: Long = DEFAULT_SHOW_DURATION_MS
    ) {
        // The lock covers only the cancel-and-launch steps, not the display time, so a second show
        // replaces the current toast instead of waiting for it.
        mutex.withLock {
            currentJob?.cancel()
            currentJob = null

            setContent(null) // trigger recomposition and hide previous content

            // The scope is created here, so the job is not tied to the caller's lifecycle;
            // Main.immediate runs the body without re-dispatching when already on the main thread.
            currentJob = CoroutineScope(Dispatchers.Main.immediate).launch {
                setContent(toasterContent) // show new content
                setFadingOut(false) // stop fadeout animation

                // keep showing the toaster for showDurationMs milliseconds then tell
                // the wrapper to start the fadeout animation
                hideAfterShowDuration(showDurationMs)
            }
        }
    }

    /**
     * Content is left set, so it stays rendered while the fade-out plays.
     */
    fun hide() {
        currentJob?.cancel()
        currentJob = null
        setFadingOut(true)
    }

    /**
     * With the default 3000 ms, the fade starts 3 s after show; if the job is cancelled during the
     * delay, the flag is not changed here.
     */
    internal suspend fun hideAfterShowDuration(showDurationMs: Long) {
        delay(showDurationMs)
        setFadingOut(true)
    }

    companion object {
        const val DEFAULT_SHOW_DURATION_MS = 3000L
    }

    @Composable
    fun AnimatedVisibilityWrapper(
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit
    ) {
        AnimatedVisibility(
            visible = !isFadingOut(),
            enter = fadeIn(),
            exit = fadeOut(),
            modifier = modifier
        ) {
            content()
        }
    }
}
