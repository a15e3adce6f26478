/*
 * Keeps a Room-backed paging list filled with pages of ten latest home news items fetched from the
 * remote API. Paging calls load with a load type. A refresh restarts at page 1 and clears the
 * table, a prepend ends at once, and an append works out the next page from the items already
 * loaded. The response is checked first, and then the delete and upsert run inside one database
 * transaction. Network and HTTP failures are returned as error results rather than thrown.
 */
package mobile.android.tribun.model

import android.content.Context
import android.util.Log
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import java.io.IOException
import javax.inject.Inject
import mobile.android.tribun.model.local.HomeEntity
import mobile.android.tribun.model.local.NewsDatabase
import mobile.android.tribun.services.DorvaNoApi
import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class NewsRemoteMediator @Inject constructor(private val newsDb: NewsDatabase,
                                             private val newsApi: DorvaNoApi,
                                             private val appContext: Context) : RemoteMediator<Int, HomeEntity>() {
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, HomeEntity>
    ): MediatorResult {
        return try {
            val loadKey = when (loadType) {
                LoadType.REFRESH -> 1
                // Reporting the end here stops any further prepend requests, so new items only
                // arrive through refresh or append.
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                // The page is derived from the number of items up to the end of the list, e.g. 20
                // items with 10 a page gives 20 / 10 + 1 = page 3.
                LoadType.APPEND -> {
                    val lastItem = state.lastItemOrNull()
                    Log.d("PAGING","APPEND lastItem $lastItem")
                    // cek apakah lastItem yang barusan masuk bisa di cari page ke berapa
                    if (lastItem == null) {
                        // When nothing has been loaded yet, append falls back to the first page.
                        1
                    } else ((state.pages.first().itemsBefore.coerceAtLeast(0) + state.pages.sumOf { it.data.size }) / 10) +1
                }
            }
            Log.d("PAGING","loadKey $loadKey")
            // panggil service
            val response = newsApi.getLatest(
                apikey = "YOUR_API_KEY",
                site = "tribunnews",
                section = "home",
                page = loadKey,
                limit = 10
            )
            // A non-2xx response is thrown as HttpException so the catch below turns it into an
            // error result before anything is written.
            if (!response.isSuccessful) {
                throw HttpException(response)
            }
            val newsResponse = response.body()
            val newsMedia = newsResponse?.data?.latest

            Log.d("PAGING","berhasil manggil service")

            // Clearing and upserting in one transaction keeps observers from seeing the emptied
            // table before the new rows arrive.
            newsDb.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    Log.d("PAGING","clear data")
                    newsDb.homeDao().clearAll()
                }
                val newsEntities = newsMedia?.map { it.toHomeEntity() }
                if (newsEntities.isNullOrEmpty()) {
                    Log.d("PAGING","newsEntities kosong")
                    // An empty page skips the upsert, so a refresh that returns nothing leaves the
                    // table empty.
                    return@withTransaction
                }
                newsDb.homeDao().upsertAll(newsEntities)
            }
            // A null or empty latest list signals the end, so appending stops after the first
            // empty page.
            MediatorResult.Success(
                endOfPaginationReached = newsMedia == null || newsMedia.isEmpty()
            )

        } catch (e: IOException) {
            return MediatorResult.Error(e)
        } catch (e: HttpException) {
            return MediatorResult.Error(e)
        }
    }

}
