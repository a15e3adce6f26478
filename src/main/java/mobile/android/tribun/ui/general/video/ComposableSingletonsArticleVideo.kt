package mobile.android.tribun.ui.general.video

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Divider item shown in the article video list.
internal val dividerItem: @Composable LazyItemScope.() -> Unit = {
    Divider(modifier = Modifier.padding(vertical = 8.dp))
}
