/*
 * Holds three fixed composable lambdas for the post bottom sheet: two pass a localized title and
 * message to TitleAndMessage with 16 dp horizontal padding, and one draws the notifications icon.
 * Each lambda is created once, when the object initializes, and the same instance is reused by
 * every reader.
 */
package mobile.android.tribun.tribun_me.screen.post.component.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mobile.android.tribun.tribun_me.R

object ComposableSingletonsBottomSheetPostContentKt {

    /**
     * Shows the wait warning text pair.
     */
    internal val lambda_1: @Composable () -> Unit = {
        TitleAndMessage(
            modifier = Modifier.padding(horizontal = 16.dp),
            title = stringResource(id = R.string.title_warning_wait),
            message = stringResource(id = R.string.message_warning_wait)
        )
    }

    /**
     * Shows the text pair asking to activate notifications.
     */
    internal val lambda_2: @Composable () -> Unit = {
        TitleAndMessage(
            modifier = Modifier.padding(horizontal = 16.dp),
            title = stringResource(id = R.string.title_activate_notification),
            message = stringResource(id = R.string.message_activate_notification)
        )
    }

    /**
     * Draws the icon in a 250 dp square, with a fixed English description for accessibility.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_notifications),
            contentDescription = "Notification Reminder",
            modifier = Modifier.size(250.dp)
        )
    }
}
