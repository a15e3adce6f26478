package mobile.android.tribun.tribun_me.screen.feeds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * ComposableSingletons class for TribunMeFeedsContentKt
 */
internal object `ComposableSingletons$TribunMeFeedsContentKt` {
  // Plain 8dp gap between list items
  internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(8.dp).fillMaxWidth())
  }

  // 8dp light grey divider between list items
  internal val dividerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(8.dp).fillMaxWidth().background(Color(0xFFE8E8E8)))
  }
}
