/*
 * Requests a shareable URL for a video from the repository and publishes the progress and the
 * outcome as ShareState events. Each call emits Loading(true), then Loading(false), then a
 * ShareResult holding the URL or null.
 */
package nbs.nucleo.android_tribun_player.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import mobile.android.tribun.core.data.vod.model.response.URLShareContent
import mobile.android.tribun.core.repositories.video.VodRepository
import nbs.nucleo.android_tribun_player.presentation.detail_video.state.ShareState

class VodContentViewModel @Inject constructor(
    private val repository: VodRepository
) : ViewModel() {

    /**
     * The flow has no replay, so events emitted while nothing is collecting are lost.
     */
    private val _shareFlow = MutableSharedFlow<ShareState>()
    val shareFlow: SharedFlow<ShareState> = _shareFlow

    fun shareVideoURL(xid: String){
        viewModelScope.launch {
            _shareFlow.emit(ShareState.Loading(true))
            val sharedUrl = try {
                val response = repository.getVideoShareURL(xid)
                val shareContent: URLShareContent = response.data
                // A null or blank URL becomes null, as does any exception, so ShareResult(null)
                // signals every failure.
                shareContent.url?.takeIf { it.isNotBlank() }
            } catch (_: Exception) {
                null
            }
            _shareFlow.emit(ShareState.Loading(false))
            _shareFlow.emit(ShareState.ShareResult(sharedUrl))
        }
    }

}
