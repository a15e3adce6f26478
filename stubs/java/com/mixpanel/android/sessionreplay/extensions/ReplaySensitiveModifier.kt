// Stand-in for Mixpanel session replay (com.mixpanel.android.sessionreplay), which no registry
// serves here: only the members this app and the committed MPSessionReplay.kt call. It records
// nothing.
@file:JvmName("MPReplaySensitiveModifierKt")

package com.mixpanel.android.sessionreplay.extensions

import androidx.compose.ui.Modifier

/** Marks the element as sensitive in replays; nothing is recorded, so the modifier is unchanged. */
public fun Modifier.mpReplaySensitive(isSensitive: Boolean): Modifier = this
