/*
 * Fetches the first page of VOD items into a state flow and then turns a successful result into a
 * VideoData for the player. Call getListVod first. getListVideoUrl only reads whatever state the
 * flow holds at that moment. Until a Success arrives, it returns an empty item list.
 */
package nbs.nucleo.android_tribun_player.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailListVodParam
import id.dorvano.videoplayer.data.tribun_detail.response.TribunListVodResponse
import id.dorvano.videoplayer.domain.tribun_detail.TribunDetailUseCase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import nbs.nucleo.android_tribun_player.model.VideoData
import nbs.nucleo.android_tribun_player.model.VideoWrapperVertical
import nbs.nucleo.android_tribun_player.model.toParcelable
import nbs.nucleo.android_tribun_player.utils.proceedFlow
import nbs.nucleo.android_tribun_player.utils.TribunUiState

class TribunDetailListVodViewModel(private val tribunDetailUseCase: TribunDetailUseCase): ViewModel() {
    /**
     * Starts as Empty. Observers read it through the read-only detailListVodResponse below.
     */
    private val _detailListVodResponse = MutableStateFlow<TribunUiState<TribunListVodResponse>>(TribunUiState.Empty)
    val detailListVodResponse = _detailListVodResponse.asStateFlow()

    /*response get list vod, first 10 items from offset 0*/
    fun getListVod() = viewModelScope.launch {
        // Set before the request, so observers see loading. This also replaces any earlier
        // Success, so getListVideoUrl returns no items while a reload runs.
        _detailListVodResponse.value = TribunUiState.Loading
        // Always asks for offset 0 with limit 10, with no sorting or filters.
        val params = TribunDetailListVodParam(
            skip = 0,
            limit = 10,
            sortBy = null,
            filters = null
        )

        // proceedFlow gets the mutable flow and the fetch lambda, so it is what writes the result
        // state after Loading.
        proceedFlow(_detailListVodResponse) { tribunDetailUseCase.getListVod(params) }
    }

    fun getListVideoUrl() : VideoData {
        // Only a Success state yields a response. Empty, Loading and every other state give null.
        val dataResponse = when (val data = detailListVodResponse.value) {
            is TribunUiState.Success -> {
                data.data
            }
            else -> null
        }

        // A null response or null items list gives an empty list, never a null one.
        return VideoData(
            items = dataResponse?.items?.map {
                // Missing strings become "", a missing publishedOffset becomes 0 and a missing
                // isSponsored becomes false. proxy is always "". Absent nested objects stay null.
                VideoWrapperVertical(
                    xid = it.xid.orEmpty(),
                    fileName = it.video?.fileName.orEmpty(),
                    url = it.video?.url.orEmpty(),
                    proxy = "",
                    name = it.name.orEmpty(),
                    slug = it.slug.orEmpty(),
                    description = it.description.orEmpty(),
                    category = it.category?.toParcelable(),
                    tags = it.tags?.map {
                        // This it is the tag, shadowing the outer item.
                        it.toParcelable()
                    },
                    host = it.host?.toParcelable(),
                    editor = it.editor?.toParcelable(),
                    producer = it.producer?.toParcelable(),
                    cover = it.cover?.toParcelable(),
                    video = it.video?.toParcelable(),
                    videoPlayback = it.playback?.hls?.toParcelable(),
                    publishedAt = it.publishedAt.orEmpty(),
                    publishedOffset = it.publishedOffset ?: 0,
                    totalViews = it.totalViews.orEmpty(),
                    region = it.region?.toParcelable(),
                    isSponsored = it.isSponsored ?: false,
                    status = it.status?.toParcelable(),
                    createdAt = it.createdAt.orEmpty(),
                    updatedAt = it.updatedAt.orEmpty(),
                    modifiedBy = it.modifiedBy?.toParcelable(),
                    version = it.version.orEmpty()
                )
            } ?: emptyList()
        )
    }
}
