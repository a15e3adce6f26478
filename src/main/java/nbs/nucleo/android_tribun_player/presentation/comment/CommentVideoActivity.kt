/*
 * Shows a Compose comment screen for a video. The launching intent supplies the video detail and
 * two flags, which onCreate reads once before setting the content. The screen renders inside
 * DorvanoTheme with white, light-styled system bars, and its close callback finishes the activity.
 * The companion start helper launches it with only the detail data.
 */
package nbs.nucleo.android_tribun_player.presentation.comment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import dagger.hilt.android.AndroidEntryPoint
import mobile.android.tribun.core.domain.model.VideoDetailData
import nbs.nucleo.android_tribun_player.presentation.comment.ui.theme.DorvanoTheme

@AndroidEntryPoint
class CommentVideoActivity : Hilt_CommentVideoActivity() {

    private var detailData: VideoDetailData? = null
    private var isLive: Boolean = false
    private var isRewatch: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null if the extra is absent; this key must match the one used in start.
        this.detailData = intent.getParcelableExtra("extra_detail_data")
        // start never puts these flags, so launches through it get false for both.
        this.isLive = intent.getBooleanExtra("isLive", false)
        this.isRewatch = intent.getBooleanExtra("isRewatch", false)
        setContent {
            DorvanoTheme {
                // Keyed on Unit, so the bar styling runs when this enters composition, not on
                // every recomposition.
                LaunchedEffect(Unit) {
                    val insetsController = WindowCompat.getInsetsController(window, window.decorView)
                    insetsController.isAppearanceLightStatusBars = true
                    insetsController.isAppearanceLightNavigationBars = true
                    val color = Color.White.toArgb()
                    window.statusBarColor = color
                    window.navigationBarColor = color
                }
                val appState = rememberAppState()
                DorvaNoComment(appState,detailData, isLive, isRewatch){
                    finish()
                }
            }
        }
    }

    companion object {
        fun start(context: Context, data: VideoDetailData) {
            val intent = Intent(context, CommentVideoActivity::class.java)
            intent.putExtra("extra_detail_data", data)
            context.startActivity(intent)
        }
    }
}
