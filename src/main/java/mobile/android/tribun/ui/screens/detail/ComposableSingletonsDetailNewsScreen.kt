package mobile.android.tribun.ui.screens.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared, untracked composable lambda instances used by the detail news screen.
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$DetailNewsScreenKt` {
    /**
     * The cast is unchecked, so callers must pass a LazyItemScope receiver, then the Composer and
     * the Int flags.
     */
    internal val lambda_1 = composableLambdaInstance(
        620167698, false, `ComposableSingletons$DetailNewsScreenKt$1`.INSTANCE
    ) as Function3<LazyItemScope, Composer, Int, Unit>
    internal val lambda_2 = composableLambdaInstance(1719538299, false, `ComposableSingletons$DetailNewsScreenKt$2`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>
    /**
     * Unlike the others, this lambda has no scope receiver, only the Composer and the Int flags.
     */
    internal val lambda_3 = composableLambdaInstance(375851289, false, `ComposableSingletons$DetailNewsScreenKt$3`.INSTANCE) as Function2<Composer, Int, Unit>
    /**
     * Typed with a RowScope receiver, so it can only be invoked as Row-scoped content.
     */
    internal val lambda_4 = composableLambdaInstance(-230487233, false, `ComposableSingletons$DetailNewsScreenKt$4`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>
}
