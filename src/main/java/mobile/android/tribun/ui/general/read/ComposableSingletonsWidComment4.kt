/*
 * Holds one composable lambda that draws the more_vert drawable as an icon, announced to
 * accessibility services as "More".
 */
package mobile.android.tribun.ui.general.read

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import mobile.android.tribun.R

/**
 * lambda4 returns this same stored instance on every read.
 */
internal val ComposableSingletonsWidComment4: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.more_vert),
        contentDescription = "More"
    )
}
