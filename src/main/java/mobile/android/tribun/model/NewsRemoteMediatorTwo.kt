/*
 * Loads one news section into the Room database for a Paging 3 list of NewsEntity rows. For each
 * LoadType the pager passes in, load works out a page number, fetches 10 items for that page and
 * section, and writes them in one transaction. On refresh it clears the table first. The list is
 * read back from the database, not from the response, so the table behind newsDb is where network
 * results reach the screen.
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
import mobile.android.tribun.R
import mobile.android.tribun.model.local.NewsDatabase
import mobile.android.tribun.model.local.NewsEntity
import mobile.android.tribun.services.DorvaNoApi
import retrofit2.HttpException

@OptIn(ExperimentalPagingApi::class)
class NewsRemoteMediatorTwo(
    val newsDb: NewsDatabase,
    private val newsApi: DorvaNoApi,
    private val appContext:Context,
    private val section : String
): RemoteMediator<Int, NewsEntity>() {
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, NewsEntity>
    ): MediatorResult {
        // Only IOException and HttpException become Error results, and any other exception, such
        // as one from the database, leaves load uncaught.
        return try {
            val loadKey = when (loadType) {
                // This returns before any network call: the list only grows at its end, so prepend
                // always reports the end.
                LoadType.PREPEND ->return MediatorResult.Success(
                    endOfPaginationReached = true
                )
                // A refresh always restarts at page 1, and the old rows are cleared later inside
                // the transaction.
                LoadType.REFRESH -> {
                    //TODO CEK TIMESTAMP CLEAR/REFRESH
                    1
                }
                LoadType.APPEND -> {
                    // The page comes from the number of items up to the end of the list, 10 a
                    // page: 20 items give 20/10+1 = page 3. With no item yet, it is page 1.
                    val lastItem = state.lastItemOrNull()

                    // coerceAtLeast(0) keeps an undefined itemsBefore, which is negative, from
                    // lowering the item count.
                    Log.d("PAGING","APPEND lastItem $lastItem")
                    // kalau null berarti ini dipanggil pertama kali, kalau tidak null berarti harus ditentukan
                    // index pagenya dari jumlah item
                    if (lastItem == null) 1 else ((state.pages.first().itemsBefore.coerceAtLeast(0) + state.pages.sumOf { it.data.size }) / 10) +1
                }
            }
            Log.d("PAGING","loadKey section $section $loadKey")
            // The page size of 10 must match the divisor in the APPEND arithmetic, or pages are
            // skipped or repeated.
            val response = newsApi.getLatest(appContext.getString(R.string.api_header_token), "tribunnews", section, loadKey,10)
            // A non-2xx response returns Error without touching the database.
            if (!response.isSuccessful) return MediatorResult.Error(HttpException(response))
            // This is null if the body or any level below it is missing, which is then handled
            // like an empty list.
            val items=response.body()?.data?.latest

            Log.d("PAGING","berhasil manggil service ${items?.size}")
            // Clearing and inserting commit together, so a reader never sees the table between the
            // two steps.
            newsDb.withTransaction {
                if(loadType == LoadType.REFRESH){
                    Log.d("PAGING","clear data")
                    newsDb.dao().clearAll()
                }

                val newsEntities=items?.map { news->
                                                    Log.d("MEDIATOR 2", "news title ${news.title}")
                                                    news.toNewsEntity()
                                               }

                // An empty or missing list writes nothing, but on refresh the clear above still
                // commits and leaves the table empty.
                if (newsEntities.isNullOrEmpty()) {
                    Log.d("PAGING", "newsEntities kosong")
                    return@withTransaction //jika datanya off return.
                }else{

                    Log.d("MEDIATOR 2", "newsEntitiues tidak kosong")
                    newsDb.dao().upsertAll(newsEntities)
                }
            }
            // Paging ends only on a null or empty page; a short non-empty page still lets APPEND
            // ask again.
            MediatorResult.Success(
                endOfPaginationReached = items.isNullOrEmpty()
            )
        }catch (ex: IOException){
                MediatorResult.Error(ex)
            }catch (ex:HttpException){
                MediatorResult.Error(ex)
        }
    }

}
