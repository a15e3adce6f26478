/*
 * Draws a round icon button: a 48dp touch target holding a 40dp grey disc with a thin gray border,
 * with the caller's content centred inside. A click goes straight to the given callback.
 */
package mobile.android.tribun.features.recommendation.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import mobile.android.tribun.shared.ui.theme.BackgroundGrey
import mobile.android.tribun.shared.ui.theme.BorderGray

@Composable
fun RoundIconButtonWhite(
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(48.dp)
    ) {
        // The border comes before the background in the chain, so the ring is drawn over the
        // filled disc; both use CircleShape.
        Box(
            modifier = Modifier
                .size(40.dp)
                .border(1.dp, BorderGray, CircleShape)
                .background(BackgroundGrey, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            content()
        }
    }
}
