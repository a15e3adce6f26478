/*
 * Defines two private composable lambdas, one showing a bold "Follow" label and one showing a
 * black person icon labelled "Unfollow User".
 */
package mobile.android.tribun.tribun_me.screen.feeds.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * Its RowScope receiver means it can only be invoked from a Row-scoped content slot.
 */
private val lambda1: @Composable (RowScope.() -> Unit) = {
    Text(
        text = "Follow",
        fontWeight = FontWeight.Bold,
    )
}

private val lambda2: @Composable (() -> Unit) = {
    Icon(
        imageVector = Icons.Default.Person,
        contentDescription = "Unfollow User",
        tint = Color.Black,
    )
}
