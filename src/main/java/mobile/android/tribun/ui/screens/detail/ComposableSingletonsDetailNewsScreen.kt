package mobile.android.tribun.ui.screens.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mobile.android.tribun.R
import mobile.android.tribun.shared.ads.GAMCustomSizeBanner
import mobile.android.tribun.ui.widgets.gam.SizeGAM

// Shared composable lambdas used by the detail news screen; they capture nothing, so one instance
// serves every composition.
internal object ComposableSingletonsDetailNewsScreenKt {
    /**
     * Banner slot between the headline block and the article body.
     */
    internal val bannerAdItem: @Composable LazyItemScope.() -> Unit = {
        GAMCustomSizeBanner(
            Modifier.fillMaxWidth().padding(vertical = 8.dp),
            stringResource(R.string.GAM_ZONE_1_ARTICLE),
            SizeGAM.BANNER
        )
    }
    internal val rectangleAdItem: @Composable LazyItemScope.() -> Unit = {
        GAMCustomSizeBanner(
            Modifier.fillMaxWidth().padding(vertical = 8.dp),
            stringResource(R.string.GAM_ZONE_2_ARTICLE),
            SizeGAM.MEDIUM_RECTANGLE
        )
    }
    /**
     * Unlike the others, this lambda has no scope receiver.
     */
    internal val lambda_3: @Composable () -> Unit = { ButtonLabel() }
    /**
     * Typed with a RowScope receiver, so it can only be invoked as Row-scoped content (a button's).
     */
    internal val lambda_4: @Composable RowScope.() -> Unit = { ButtonLabel() }
}
