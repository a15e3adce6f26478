/*
 * Fetches the user's interest-based article feed from NewsApi, either as one page wrapped in
 * Resource or as a Paging 3 stream. Both paths get the token from tokenOrEmpty, so requests go out
 * with an empty token when no user is saved. The single-page call is timed with a Firebase
 * Performance trace. It turns HTTP failures, API-level failures and thrown exceptions into
 * Resource.Error instead of throwing, except cancellation, which is rethrown. The paging call only
 * builds a Pager whose factory creates a fresh ArticlesInterestPagingSource each time one is
 * needed, handing section metadata back through onSections.
 */
package mobile.android.tribun.features.news.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.google.firebase.perf.metrics.Trace
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.features.news.data.mapper.toDomain
import mobile.android.tribun.features.news.data.paging.ArticlesInterestPagingSource
import mobile.android.tribun.features.news.data.remote.NewsApi
import mobile.android.tribun.features.news.domain.model.ArticleInterest
import mobile.android.tribun.features.news.domain.model.ArticleInterestFeed
import mobile.android.tribun.features.news.domain.model.SectionSelected
import mobile.android.tribun.features.news.domain.repository.ArticleRepository
import mobile.android.tribun.shared.common.Resource
import retrofit2.HttpException

class ArticleRepositoryImpl @Inject constructor(
    private val api: NewsApi,
    private val userPreference: UserPreference
) : ArticleRepository {

    companion object {
        const val TASK_ARTICLES_INTEREST = "task_articles_interest"
    }

    /**
     * Takes only the first emitted user so the call completes instead of collecting the preference
     * flow forever; a null user or a null token both become an empty string.
     */
    private suspend fun tokenOrEmpty(): String = withContext(Dispatchers.IO) {
        val user = userPreference.readUser().first()
        user?.tokenTribun.orEmpty()
    }

    override suspend fun fetchInterestArticles(page: Int, size: Int): Resource<ArticleInterestFeed> {
        val token = tokenOrEmpty()
        val trace = Trace.create(TASK_ARTICLES_INTEREST)
        trace.start()

        try {
            val response = api.postInterestArticles(page = page, size = size, token = token)

            // For a non-2xx response the raw error body is preferred as the message, falling back
            // to the HTTP status text when the body is absent or blank; the status code is kept as
            // errorCode.
            if (!response.isSuccessful) {
                val errBody = response.errorBody()?.string()
                val message = if (errBody.isNullOrBlank()) response.message() else errBody
                return Resource.Error(message, response.code())

            }

            val body = response.body()
            if (body != null) {
                // A 2xx response can still be a failure: a status of false or null both take the
                // error branch, where the API's code string is parsed, so a non-numeric code gives
                // a null errorCode.
                return if (body.status == true) {
                    // Stays null when the API sends no data list, rather than becoming an empty
                    // list.
                    val articles = body.data?.map { it.toDomain() }
                    val meta = body.metaData.toDomain()
                    Resource.Success(
                        data = ArticleInterestFeed(
                            articles = articles,
                            sections = meta
                        )
                    )
                } else {
                    Resource.Error(
                        message = body.message ?: "Unknown error",
                        errorCode = body.code?.toIntOrNull()
                    )

                }
            } else {
                return Resource.Error("Response body is null")

            }
        } catch (e: CancellationException) {
            // Biarkan coroutine cancellation tetap berjalan normal
            throw e

        } catch (e: SocketTimeoutException) {
            return Resource.Error(
                message = "Permintaan timeout. Coba lagi.",
                cause = e

            )
        } catch (e: HttpException) {
            return Resource.Error(
                message = "HTTP Error",
                errorCode = e.code(),
                cause = e

            )
        } catch (e: UnknownHostException) {
            return Resource.Error(
                message = "Tidak ada koneksi internet.",
                cause = e

            )
        } catch (e: IOException) {
            // Clauses are tried in order, so the timeout and unknown-host cases above must stay
            // ahead of this one, since both are IOException subclasses and would otherwise get
            // this generic message.
            return Resource.Error(
                message = "Gangguan jaringan. Coba beberapa saat lagi.",
                cause = e

            )
        } catch (e: JsonSyntaxException) {
            return Resource.Error(
                message = "Format data tidak valid.",
                cause = e

            )
        } catch (e: Exception) {
            return Resource.Error(
                message = e.message ?: "Oops, ada yang salah",
                cause = e

            )
        } finally {
            // Runs on every exit, including early returns and rethrown cancellation, so the trace
            // is always stopped once started.
            trace.stop()
        }
    }

    override fun fetchInterestArticlesPaging(
        alias: String?,
        filter: String?,
        onSections: (List<SectionSelected>) -> Unit
    ): Flow<PagingData<ArticleInterest>> {
        // An initialLoadSize equal to pageSize makes the first load the same size as later pages,
        // and a prefetchDistance of 1 requests the next page only when the last loaded item is
        // nearly reached.
        val pager = Pager(
            config = PagingConfig(
                pageSize = ArticlesInterestPagingSource.PAGE_SIZE,
                prefetchDistance = 1,
                enablePlaceholders = false,
                initialLoadSize = ArticlesInterestPagingSource.PAGE_SIZE
            ),
            pagingSourceFactory = {
                ArticlesInterestPagingSource(
                    api = api,
                    tokenProvider = { tokenOrEmpty() },
                    alias = alias,
                    filter = filter,
                    onSections = onSections
                )
            }
        )
        return pager.flow
    }
}
