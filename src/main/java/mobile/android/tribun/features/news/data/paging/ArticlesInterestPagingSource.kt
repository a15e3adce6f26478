/*
 * Loads pages of interest articles for Paging 3, calling the alias endpoint when a usable section
 * alias is present and the general endpoint otherwise. Each response is checked for HTTP success,
 * a non-null body and a true status before its data is mapped to domain models. Articles whose ids
 * were already returned by this instance are dropped. The first page also passes its section list
 * to the caller through onSections.
 */
package mobile.android.tribun.features.news.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import mobile.android.tribun.features.news.data.mapper.toDomain
import mobile.android.tribun.features.news.data.remote.NewsApi
import mobile.android.tribun.features.news.domain.model.ArticleInterest
import mobile.android.tribun.features.news.domain.model.SectionSelected

class ArticlesInterestPagingSource(
    private val api: NewsApi,
    private val tokenProvider: suspend () -> String,
    private val alias: String?,
    private val filter: String?,
    private val onSections: (List<SectionSelected>) -> Unit
) : PagingSource<Int, ArticleInterest>() {

    companion object {
        const val PAGE_SIZE = 10
    }

    /**
     * Ids returned so far by this source; add returns false for a repeat id, which the filter
     * below relies on. The set lives only as long as this instance.
     */
    private val seenIds = ConcurrentHashMap.newKeySet<Int>()

    override fun getRefreshKey(state: PagingState<Int, ArticleInterest>): Int? {
        val anchor = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchor) ?: return null
        // Example: a closest page with prevKey 2 refreshes from 3; the first page (prevKey null,
        // nextKey 2) refreshes from 1.
        return page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ArticleInterest> {
        return try {
            // The initial load has no key, so paging starts at page 1.
            val page = params.key ?: 1
            val token = tokenProvider()

            val normalizedAlias = normalizeAlias(alias)

            val response = if (normalizedAlias == null) {
                api.postInterestArticles(
                    page = page,
                    size = PAGE_SIZE,
                    token = token,
                    filter = filter
                )
            } else {
                api.postInterestArticlesByAlias(
                    page = page,
                    size = PAGE_SIZE,
                    alias = normalizedAlias,
                    token = token,
                    filter = filter
                )
            }

            if (!response.isSuccessful) {
                // A missing or blank error body falls back to a message such as "HTTP 500".
                val msg = response.errorBody()?.string().takeIf { !it.isNullOrBlank() }
                    ?: "HTTP ${response.code()}"
                return LoadResult.Error(Exception(msg))
            }

            val body = response.body()
                ?: return LoadResult.Error(NullPointerException("Body is null"))

            // A null status counts as failure too.
            if (body.status != true) {
                return LoadResult.Error(Exception(body.message ?: "Unknown error"))
            }

            val domain: List<ArticleInterest> = body.data
                ?.map { it.toDomain() }
                ?: emptyList()

            // Keeps the first occurrence of each id, dropping repeats within this page as well as
            // across pages.
            val deduped = domain.filter { seenIds.add(it.id) }

            // section hanya dari page 1
            if (page == 1) {
                val sections = body.metaData?.sectionSelected
                    ?.map { SectionSelected(it.title.orEmpty(), it.alias.orEmpty()) }
                    .orEmpty()

                // The callback is not invoked when no sections are present.
                if (sections.isNotEmpty()) onSections(sections)
            }

            // nextKey checks the size before deduplication, so 10 mapped items with 3 dropped
            // still shows 7 and requests the next page; fewer than 10 ends paging.
            LoadResult.Page(
                data = deduped,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (domain.size >= PAGE_SIZE) page + 1 else null
            )
        } catch (ce: CancellationException) {
            // Cancellation is rethrown so it propagates instead of becoming LoadResult.Error.
            throw ce
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    // Blank, "all", "semua" and "0" mean no section alias
    fun normalizeAlias(raw: String?): String? =
        raw?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?.takeUnless { it.equals("all", ignoreCase = true) || it.equals("semua", ignoreCase = true) || it == "0" }

}
