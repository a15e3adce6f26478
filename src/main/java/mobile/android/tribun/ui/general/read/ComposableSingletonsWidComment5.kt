/*
 * Holds one composable lambda that draws the baseline_close drawable as an icon, announced to
 * accessibility services as "close".
 */
package mobile.android.tribun.ui.general.read

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import mobile.android.tribun.R

/**
 * lambda5 returns this same stored instance on every read.
 */
internal val ComposableSingletonsWidComment5: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.baseline_close),
        contentDescription = "close"
    )
}
