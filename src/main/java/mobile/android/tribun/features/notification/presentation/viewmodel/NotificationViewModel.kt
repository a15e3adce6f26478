/*
 * Holds four paged notification lists (all, promotions, news, video) plus a flag for the
 * notification prompt sheet, and forwards read marks to the repository. Each load method starts
 * its own coroutine in viewModelScope, waits 300 ms, caches the repository's paging flow and
 * copies every PagingData it emits into the matching StateFlow. Failures are printed, and the flow
 * keeps its last value.
 */
package mobile.android.tribun.features.notification.presentation.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mobile.android.tribun.data.DataPreference
import mobile.android.tribun.model.local.NotificationEntity
import mobile.android.tribun.repositories.AppRepository

@HiltViewModel
class NotificationViewModel @Inject constructor(
    private val appRepository: AppRepository,
    val dataPreference: DataPreference,
) : ViewModel() {

    /**
     * Starts as PagingData.empty(), so a collector sees an empty list until the first emission.
     * Only loadAllNotifications writes it.
     */
    private val _stateAll = MutableStateFlow<PagingData<NotificationEntity>>(PagingData.empty())
    val stateAll: StateFlow<PagingData<NotificationEntity>> = _stateAll

    /** Filled by loadPromotionsNotifications. */
    private val _statePromotions = MutableStateFlow<PagingData<NotificationEntity>>(PagingData.empty())
    val statePromotions: StateFlow<PagingData<NotificationEntity>> = _statePromotions

    private val _stateNews = MutableStateFlow<PagingData<NotificationEntity>>(PagingData.empty())
    val stateNews: StateFlow<PagingData<NotificationEntity>> = _stateNews

    private val _stateVideo = MutableStateFlow<PagingData<NotificationEntity>>(PagingData.empty())
    val stateVideo: StateFlow<PagingData<NotificationEntity>> = _stateVideo

    /**
     * Compose state read by the UI. It is set to true only in checkNotifEnabled and is never set
     * back to false in this class.
     */
    val showNotifSheet = mutableStateOf(false)

    fun checkNotifEnabled() {
        // Only a false value opens the sheet; any other value leaves the flag as it is.
        if (dataPreference.fcmEnabled == false) {
            showNotifSheet.value = true
        }
    }

    // Load all notifications
    fun loadAllNotifications() {
        viewModelScope.launch {
            try {
                delay(300)
                // cachedIn keeps loaded pages alive in viewModelScope, so new collectors of
                // stateAll reuse them. Collect suspends until the scope is cancelled, so this
                // coroutine keeps running.
                appRepository.getAllNotifications()
                    .cachedIn(viewModelScope)
                    .collect { _stateAll.value = it }
            } catch (e: Exception) {
                // Errors are only printed; stateAll keeps its previous PagingData.
                e.printStackTrace()
            }
        }
    }

    // Load promotions
    fun loadPromotionsNotifications() {
        viewModelScope.launch {
            try {
                delay(300)
                // Same sequence as loadAllNotifications, writing to statePromotions.
                appRepository.getPromotionsNotifications()
                    .cachedIn(viewModelScope)
                    .collect { _statePromotions.value = it }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Load news
    fun loadNewsNotifications() {
        viewModelScope.launch {
            try {
                delay(300)
                // Same sequence, writing to stateNews.
                appRepository.getNewsNotifications()
                    .cachedIn(viewModelScope)
                    .collect { _stateNews.value = it }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Load video
    fun loadVideoNotifications() {
        viewModelScope.launch {
            try {
                delay(300)
                // Same sequence, writing to stateVideo.
                appRepository.getVideoNotifications()
                    .cachedIn(viewModelScope)
                    .collect { _stateVideo.value = it }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun markNotificationAsRead(notificationId: String) {
        viewModelScope.launch {
            try {
                // Nothing here refreshes the four paged lists after the call, and failures are
                // only printed.
                appRepository.markNotificationAsRead(notificationId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
