/*
 * Fetches the user's interest topics and saves their chosen interest aliases through a remote API,
 * and turns every outcome into a Resource. Each public method first reads the stored token, then
 * wraps the network call in a Firebase Performance trace. A successful HTTP response still counts
 * as an error unless its body's status is true. Failures are turned into Error results with
 * user-facing messages, while coroutine cancellation is passed on.
 */
package mobile.android.tribun.features.recommendation.data.repository

import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import mobile.android.tribun.data.UserPreference
import mobile.android.tribun.features.recommendation.data.mapper.toDomain
import mobile.android.tribun.features.recommendation.data.remote.RecommendationApi
import mobile.android.tribun.features.recommendation.domain.model.InterestTopic
import mobile.android.tribun.features.recommendation.domain.repository.RecommendationRepository
import mobile.android.tribun.shared.common.Resource
import retrofit2.HttpException

class RecommendationRepositoryImpl @Inject constructor(
    private val api: RecommendationApi,
    private val userPreference: UserPreference,
    private val gson: Gson
) : RecommendationRepository {

    /**
     * Takes only the first emission of the user flow on the IO dispatcher, so this is a one-time
     * snapshot rather than a subscription; a null user or null token gives an empty string.
     */
    private suspend fun tokenOrEmpty(): String = withContext(Dispatchers.IO) {
        userPreference.readUser().first()?.tokenTribun.orEmpty()
    }

    override suspend fun getInterestList(): Resource<List<InterestTopic>> {
        val token = tokenOrEmpty()
        // A new trace is made for each call and stopped in finally, so its duration covers every
        // outcome, including early returns and rethrown cancellation.
        val trace = Trace.create(TASK_INTEREST_LIST)
        trace.start()

        return try {
            val response = api.getInterestList(token)
            if (response.isSuccessful) {
                // This early return is inside try, so finally still stops the trace.
                val body = response.body()
                    ?: return Resource.Error("Response body is null")

                // A null status is treated like false. The string code is parsed with toIntOrNull,
                // so "401" becomes 401 and "abc" becomes null.
                if (body.status == true) {
                    Resource.Success(body.data.toDomain().orEmpty())
                } else {
                    Resource.Error(body.message ?: "Unknown error", body.code?.toIntOrNull())
                }
            } else {
                // Prefers the raw error body when it isn't blank, and otherwise uses the HTTP
                // reason phrase, such as for a 500 response with an empty body.
                val err = response.errorBody()?.string()?.takeIf { it.isNotBlank() } ?: response.message()
                Resource.Error(err, response.code())
            }
        } catch (se: CancellationException) {
            throw se
        } catch (e: SocketTimeoutException) {
            Resource.Error("Permintaan timeout. Coba lagi.", cause = e)
        } catch (e: HttpException) {
            Resource.Error("HTTP Error", e.code(), cause = e)
        } catch (e: UnknownHostException) {
            Resource.Error("Tidak ada koneksi internet.", cause = e)
        } catch (e: IOException) {
            Resource.Error("Gangguan jaringan. Coba beberapa saat lagi.", cause = e)
        } catch (e: JsonSyntaxException) {
            Resource.Error("Format data tidak valid.", cause = e)
        } catch (e: Exception) {
            Resource.Error(e.message ?: "Oops, ada yang salah", cause = e)
        } finally {
            trace.stop()
        }
    }

    override suspend fun updateInterestSelection(aliases: Set<String>): Resource<Unit> {
        val token = tokenOrEmpty()
        val trace = Trace.create(TASK_UPDATE_INTEREST)
        trace.start()

        return try {
            // The set is sent as a JSON array string, so {"a","b"} becomes ["a","b"] and an empty
            // set becomes [].
            val jsonArray = gson.toJson(aliases.toList())
            val response = api.updateInterestUser(token, jsonArray)

            if (response.isSuccessful) {
                val body = response.body()
                    ?: return Resource.Error("Response body is null")

                if (body.status == true) {
                    Resource.Success(Unit)
                } else {
                    Resource.Error(body.message ?: "Unknown error", body.code?.toIntOrNull())
                }
            } else {
                val err = response.errorBody()?.string()?.takeIf { it.isNotBlank() } ?: response.message()
                Resource.Error(err, response.code())
            }
        } catch (se: CancellationException) {
            throw se
        } catch (e: SocketTimeoutException) {
            Resource.Error("Permintaan timeout. Coba lagi.", cause = e)
        } catch (e: HttpException) {
            Resource.Error("HTTP Error", e.code(), cause = e)
        } catch (e: UnknownHostException) {
            Resource.Error("Tidak ada koneksi internet.", cause = e)
        } catch (e: IOException) {
            Resource.Error("Gangguan jaringan. Coba beberapa saat lagi.", cause = e)
        } catch (e: JsonSyntaxException) {
            Resource.Error("Format data tidak valid.", cause = e)
        } catch (e: Exception) {
            Resource.Error(e.message ?: "Oops, ada yang salah", cause = e)
        } finally {
            trace.stop()
        }
    }

    /**
     * These names label the Firebase Performance traces, one for each repository operation.
     */
    companion object {
        const val TASK_INTEREST_LIST = "task_interest_list"
        const val TASK_UPDATE_INTEREST = "task_update_interest"
    }
}
