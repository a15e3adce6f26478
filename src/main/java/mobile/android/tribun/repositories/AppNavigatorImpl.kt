/*
 * Starts activities for the player module's navigation hooks: a player screen chosen by
 * orientation, or MainActivity with a route in the extra_route extra. For vertical playback the
 * item list goes through VideoDataRepository instead of intent extras.
 */
package mobile.android.tribun.repositories

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import mobile.android.tribun.MainActivity
import mobile.android.tribun.features.auth.presentation.navigation.AuthRoute
import nbs.nucleo.android_tribun_player.TribunNucleoDetailActivity
import nbs.nucleo.android_tribun_player.TribunNucleoDetailVerticalActivity
import nbs.nucleo.android_tribun_player.model.VideoData
import nbs.nucleo.android_tribun_player.presentation.VideoDataRepository
import nbs.nucleo.android_tribun_player.presentation.navigation.AppNavigator

class AppNavigatorImpl @Inject constructor(
    private val videoDataRepository: VideoDataRepository,
) : AppNavigator {
    override fun navigateToPlayer(
        context: Context,
        videoOrientation: Int?,
        xid: String?,
        isLive: Boolean?,
        isRewatch: Boolean?,
        data: VideoData?,
        categoryXid: String?,
        itemClickIndex: Int,
        source: String?,
    ) {
        // Only 1 and 2 are handled; a null or any other orientation starts nothing.
        when (videoOrientation) {
            1 -> {
                TribunNucleoDetailActivity.start(
                    context = context,
                    xid = xid,
                    isLive = isLive,
                    isRewatch = isRewatch,
                    screenSource = source,
                )
            }

            2 -> {
                // With null data nothing starts. The items are copied into a new mutable list and
                // paired with the tapped index.
                data?.let {
                    val videoData = VideoData(
                        items = it.items.toMutableList(),
                        indexItemClicked = itemClickIndex,
                    )
                    // setVideoData runs before start, so the repository holds the list by the time
                    // the vertical activity is launched.
                    videoDataRepository.setVideoData(videoData)
                    TribunNucleoDetailVerticalActivity.start(
                        context = context,
                        categoryXid = categoryXid,
                        source = source,
                    )
                }
            }
        }
    }

    override fun navigateToNewMain(context: Context, route: String?) {
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("extra_route", route)
            // NEW_TASK with CLEAR_TASK finishes the whole existing task and makes MainActivity its
            // new root; NEW_TASK also lets a non-activity context start it.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        context.startActivity(intent)
    }

    override fun navigateToLogin(context: Context) {
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("extra_route", AuthRoute.Login.build())
            // CLEAR_TOP with SINGLE_TOP finishes activities above a running MainActivity and hands
            // it this intent through onNewIntent instead of creating a new instance.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        context.startActivity(intent)
    }

    /**
     * Uses the same flags as navigateToLogin, so only activities above MainActivity are finished
     * and the task itself stays.
     */
    override fun navigateAndClear(context: Context, route: String) {
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("extra_route", route)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        context.startActivity(intent)
    }
}
