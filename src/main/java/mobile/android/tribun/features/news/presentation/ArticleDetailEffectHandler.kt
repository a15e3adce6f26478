/*
 * Turns one-off article detail effects into platform actions. A share result opens a share intent
 * for the article URL, and a toast effect is shown as a short snackbar on the app-wide snackbar
 * host.
 */
package mobile.android.tribun.features.news.presentation

import android.content.Context

import androidx.compose.material3.SnackbarDuration

import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.features.news.presentation.event.ArticleDetailEffect
import mobile.android.tribun.shared.common.utils.IntentUtils

class ArticleDetailEffectHandler(
    private val context: Context,
    private val appState: DorvanoAppState
) {
    suspend fun handle(effect: ArticleDetailEffect) {
        when (effect) {
            is ArticleDetailEffect.ShareResult -> IntentUtils.shareLink(
                context,
                effect.url,
                "DorvaNo",
                "Bagikan via"
            )

            is ArticleDetailEffect.Toast -> {
                // showSnackbar suspends until the snackbar is dismissed, so handle does not return
                // until then.
                appState.snackbarHostState.showSnackbar(
                    message = effect.message,
                    duration = SnackbarDuration.Short
                )
            }
        }
    }
}
