// Bridge for a call form that the served Compose foundation-layout 1.7.6 lacks: the app imports
// androidx.compose.foundation.layout.matchParentSize as a top-level function
// (features/news/presentation/components/HeaderDetail.kt), while the library declares it only as a
// BoxScope member. Calls inside Box { } still bind to that member.
@file:JvmName("TopLevelMatchParentSizeKt")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/** Outside a Box there is no parent size to match after measuring: this fills the max size. */
public fun Modifier.matchParentSize(): Modifier = this.fillMaxSize()
