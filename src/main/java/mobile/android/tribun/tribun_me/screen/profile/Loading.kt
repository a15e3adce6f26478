/*
 * Draws a small centred progress spinner with 16 dp of vertical padding, used as the footer row
 * while another page of users loads. The caller's modifier sets its width and placement.
 */
package mobile.android.tribun.tribun_me.screen.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Footer row shown while the next page of users loads. */
@Composable
internal fun Loading(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.padding(vertical = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The spinner is 24 dp with a 2 dp stroke in the same blue as the other loading rows.
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = Color(0xFF0066B3),
            strokeWidth = 2.dp,
        )
    }
}
