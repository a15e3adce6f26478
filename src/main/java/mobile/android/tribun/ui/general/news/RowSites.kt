/*
 * Shows the view model's sites as a horizontal row of toggle chips and marks the chip whose text
 * equals the selected site. Tapping a chip stores that site as the selection and then asks the
 * view model to refresh.
 */
package mobile.android.tribun.ui.general.news

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import mobile.android.tribun.ui.general.ToggleChip
import mobile.android.tribun.viewmodels.NewsViewModel

@Composable
fun RowSites(viewModel: NewsViewModel) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
    ) {
        // The list value is cast to strings, because each chip takes one site string.
        val sites = viewModel.lsSites.value as List<String>
        items(sites) { site ->
            ToggleChip(site, viewModel.selectedSite.value == site,
                onSelectToggleChanged = {
                    viewModel.selectedSite.value = it
                    viewModel.updateSite()
                }, onExecuteSearch = {})
        }
    }
}
