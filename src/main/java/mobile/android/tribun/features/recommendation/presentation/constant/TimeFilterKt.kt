/*
 * Saves a nullable TimeFilter by its enum name for Compose state restoration and turns it into its
 * API key.
 */
@file:JvmName("TimeFilterKt")

package mobile.android.tribun.features.recommendation.presentation.constant

import androidx.compose.runtime.saveable.Saver

val TimeFilterSaver = Saver<TimeFilter?, String>(
    save = { filter -> filter?.name },
    restore = { name -> TimeFilter.valueOf(name) }
)

/**
 * A null filter gives null, not a default key.
 */
fun TimeFilter?.toApiParam(): String? = this?.api
