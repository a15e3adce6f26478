/*
 * Declares a composable taking app state, a Hilt-provided news view model and an optional section,
 * each defaulting when callers omit it.
 */
package mobile.android.tribun.ui.screens.news.components

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import mobile.android.tribun.DorvanoAppState
import mobile.android.tribun.rememberAppState
import mobile.android.tribun.ui.screens.news.NewsViewModel

/**
 * The model default comes from hiltViewModel, so it is scoped to the current navigation entry or
 * activity rather than created fresh.
 */
@Composable
fun NewsVerticalComponent(
    state: DorvanoAppState = rememberAppState(),
    model: NewsViewModel = hiltViewModel(),
    section: String? = null
) {
}
