/*
 * Backs the video detail screen. It loads a video article from the repository into the
 * Compose-observed uiState, reads a remote-config flag that decides whether video ads show, and
 * writes bookmark and history entries. Each load method sets uiState to Loading, then sets it to
 * Success with the response's data or to Error. Bookmarking reads currentDetail, thumb and site,
 * so the caller must set them first; while currentDetail is null, nothing is saved.
 */
package mobile.android.tribun.ui.screens.detail_video

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobile.android.tribun.UIState
import mobile.android.tribun.model.Article
import mobile.android.tribun.model.toBookmarkEntity
import mobile.android.tribun.model.toHistoryEntity
import mobile.android.tribun.repositories.AppRepository
import mobile.android.tribun.services.DorvanoException
import mobile.android.tribun.viewmodels.BaseViewModel
import retrofit2.HttpException

@HiltViewModel
class DetailVideoViewModel @Inject constructor(
    private val repository: AppRepository,
    private val remoteConfig: FirebaseRemoteConfig
) : BaseViewModel() {
    /**
     * Compose state, so every assignment recomposes the screens that read it; it stays Loading
     * until a request completes.
     */
    var uiState: UIState by mutableStateOf(UIState.Loading)
    var currentDetail : Article? = null
    var thumb : String? = null
    var site: String? = null

    /**
     * Defaults to false and becomes true only after a successful fetch returns true for the flag.
     */
    val showAdsVideo = mutableStateOf(false)

    fun fetchAdsConfig() {
        viewModelScope.launch {
            try {
                // fetchAndActivate returns a Task whose listener runs later. The surrounding try
                // therefore only covers starting the fetch, and a failed fetch is handled by the
                // isSuccessful check instead.
                remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
                    showAdsVideo.value = if (task.isSuccessful) {
                        remoteConfig.getBoolean("is_show_ads_video")
                    } else {
                        false // fallback kalau fetch gagal
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showAdsVideo.value =  false
            }
        }
    }

    fun callDetailVideo(guid: String, isLive: Boolean) {
        viewModelScope.launch {
            uiState = UIState.Loading
            // Only DorvanoException and HttpException become UIState.Error. Any other exception is
            // not caught here and leaves uiState at Loading.
            uiState = try {
                // isLive selects the endpoint: false calls getVideoDetail and true calls
                // getVideoLiveDetail. Either response is unwrapped through its data field.
                val data = if (!isLive) {
                    repository.getVideoDetail(guid)
                } else {
                    repository.getVideoLiveDetail(guid)
                }
                UIState.Success(data.data)
            } catch (e: DorvanoException) {
                Log.d("DETAIL ERROR", e.message.toString())
                UIState.Error()
            } catch (e: HttpException) {
                Log.d("DETAIL ERROR 2", e.message.toString())

                UIState.Error()
            }
        }
    }

    /**
     * Follows the same Loading-then-Success-or-Error flow as callDetailVideo, but looks the video
     * up by URL and logs nothing on failure.
     */
    fun loadDetailVideoByUrl(url: String) {
        viewModelScope.launch {
            uiState = UIState.Loading
            uiState = try {
                val data = repository.getVideoDetailByUrl(url)
                UIState.Success(data.data)
            } catch (e: DorvanoException) {
                UIState.Error()
            } catch (e: HttpException) {
                UIState.Error()
            }
        }
    }

    fun addVideoBookmark() {
        viewModelScope.launch {
            // currentDetail, thumb and site are read when the coroutine runs, not when this method
            // is called.
            currentDetail?.let { article ->
                val bookmark = article.toBookmarkEntity(
                    section = "home",
                    contentType = "video-detail",
                    thumb = thumb,
                    site = site,
                    from = null
                )
                repository.addBookmark(bookmark)
            }
        }
    }

    private fun saveHistory(article: Article, section:String, contentType:String,thumb :String, site :String) {
        viewModelScope.launch {
            val currentDate = Date()
            // Formats the date in Indonesian: full weekday name, comma, day without a leading
            // zero, full month name and four-digit year.
            val formatDate = SimpleDateFormat("EEEE, d MMMM yyyy", Locale("id", "ID"))
            val formateDateString = formatDate.format(currentDate)
            // The history entry stores the article's youtube link alongside the formatted read
            // date.
            val history = article.toHistoryEntity(
                section = section,
                contentType = "video",
                thumb = thumb,
                site = site,
                dateRead = formateDateString,
                typeEntity = "video",
                youtubeLink = article.youtube
            )
            repository.addHistory(history)
        }
    }

}
