// Bridge for a call form that the served Compose foundation 1.7.6 lacks: the app imports
// androidx.compose.foundation.lazy.item as a top-level function
// (ui/screens/video/components/PagingVideoList.kt), while the library declares it only as a
// LazyListScope member. Calls in a LazyListScope still bind to that member.
@file:JvmName("TopLevelLazyItemKt")

package androidx.compose.foundation.lazy

import androidx.compose.runtime.Composable

/** Adds one item: forwards to the LazyListScope member of the same name. */
public fun LazyListScope.item(
    key: Any? = null,
    contentType: Any? = null,
    content: @Composable LazyItemScope.() -> Unit,
): Unit = this.item(key, contentType, content)
