/*
 * Supplies the paging flow for one section from flowForSection. When no tab is given, both path
 * arguments are passed as null.
 */
package mobile.android.tribun.ui.screens.news

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import mobile.android.tribun.model.NewsItem
import mobile.android.tribun.ui.general.news.TabItem

internal class PageFlowProvider(
    private val viewModel: NewsViewModel,
    private val sectionId: String,
    private val tab: TabItem?
) : () -> Flow<PagingData<NewsItem>> {
    override fun invoke(): Flow<PagingData<NewsItem>> = viewModel.flowForSection(sectionId, tab?.typePathApi, tab?.pathApi)
}
