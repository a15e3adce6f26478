package mobile.android.tribun.ui.widgets

import androidx.compose.runtime.Composable
import mobile.android.tribun.ui.general.news.NewsAppBar as SearchAppBar

/** The search app bar of the home tabs; tapping it runs [onSearch]. */
@Composable
fun NewsAppBar(onSearch: () -> Unit) {
    SearchAppBar(onClick = onSearch)
}
