package mobile.android.tribun.features.news.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.graphics.Color

import com.google.accompanist.systemuicontroller.SystemUiController

/** Simple disposable that resets the status bar to white when disposed. */
private fun article_StatusBarWhiteDisposable(
    sysUi: SystemUiController,
): DisposableEffectResult = object : DisposableEffectResult {
    // Runs when the effect leaves composition and sets dark icons so they stay readable on white.
    override fun dispose() {
        sysUi.setStatusBarColor(Color.White, darkIcons = true)
    }
}
