package nbs.nucleo.android_tribun_player.presentation.comment

import android.content.res.Resources
import androidx.compose.material.ScaffoldState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Stable
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import mobile.android.tribun.utils.SnackbarMessage.Companion.toMessage

/**
 * State of the comment screen: its navigation, snackbar host and coroutine scope. Messages sent
 * to SnackbarManager are shown in the snackbar host one at a time, then cleared.
 */
@Stable
class TribunCommentState(
    val scaffoldState: ScaffoldState,
    val navController: NavHostController,
    val snackbarHostState: SnackbarHostState,
    private val snackbarManager: SnackbarManager,
    private val resources: Resources,
    val coroutineScope: CoroutineScope
) {
    init {
        coroutineScope.launch {
            snackbarManager.snackbarMessage.filterNotNull().collect { message ->
                snackbarHostState.showSnackbar(message.toMessage(resources))
                snackbarManager.clearSnackbarState()
            }
        }
    }
}
