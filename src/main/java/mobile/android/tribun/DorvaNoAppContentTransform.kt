/*
 * Singleton transition function for AnimatedContent whose states are String values.
 */
package mobile.android.tribun

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.togetherWith

// Swaps the bottom bar content without any animation.
private data object DorvaNoAppContentTransform :
    (AnimatedContentTransitionScope<String>) -> ContentTransform {
    /**
     * Pairs EnterTransition.None with ExitTransition.None through togetherWith, so every state
     * change switches at once, whatever the initial and target strings are.
     */
    override fun invoke(animatedContentScope: AnimatedContentTransitionScope<String>): ContentTransform =
        EnterTransition.None togetherWith ExitTransition.None
}
