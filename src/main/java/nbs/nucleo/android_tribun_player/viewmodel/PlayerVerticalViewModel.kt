/*
 * Keeps a vertical video feed. setInitialVideoData seeds the list from the clicked item onward and
 * sets the paging offset. loadMore then fetches the next page into detailListVodResponse, and
 * appendVideoData turns a received response into VideoWrapperVertical items and adds them.
 * loadMore never touches videoData, so the caller has to pass each loaded response to
 * appendVideoData itself. currentSkip and isLoading carry paging state from one loadMore call to
 * the next.
 */
package nbs.nucleo.android_tribun_player.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import id.dorvano.videoplayer.data.tribun_detail.response.Filters
import id.dorvano.videoplayer.data.tribun_detail.response.TribunDetailListVodParam
import id.dorvano.videoplayer.data.tribun_detail.response.TribunListVodResponse
import id.dorvano.videoplayer.domain.tribun_detail.TribunDetailUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import nbs.nucleo.android_tribun_player.model.VideoData
import nbs.nucleo.android_tribun_player.model.VideoWrapperVertical
import nbs.nucleo.android_tribun_player.model.toParcelable
import nbs.nucleo.android_tribun_player.utils.TribunUiState
import nbs.nucleo.android_tribun_player.utils.proceedFlow

class PlayerVerticalViewModel(
    private val tribunDetailUseCase: TribunDetailUseCase
) : ViewModel() {

    /**
     * Offset of the next page, set from the initial list size and not from the sliced list.
     */
    private var currentSkip = 0

    private val limit = 10
    private var isLoading = false

    private val _detailListVodResponse =
        MutableStateFlow<TribunUiState<TribunListVodResponse>>(TribunUiState.Empty)
    val detailListVodResponse = _detailListVodResponse.asStateFlow()

    private val _videoData = MutableStateFlow(VideoData(emptyList()))
    val videoData = _videoData.asStateFlow()

    fun setInitialVideoData(data: VideoData) {

        // The clicked item becomes position 0. For example, 8 items with indexItemClicked 3 leave
        // 5 items, yet currentSkip becomes 8, so the next page starts after every item the caller
        // had.
        val sliced = data.items
            .drop(data.indexItemClicked)
        _videoData.value = VideoData(sliced, 0)

        currentSkip = data.items.size
    }


    /**
     * categoryXid goes into the filter unchanged, so the default sends a null category.
     */
    fun loadMore(categoryXid: String? = null) = viewModelScope.launch {

        // A call made while a page is loading is dropped, not queued, so the caller must trigger
        // it again later.
        if (isLoading) {
            Log.d("VideoList", "Skip loadMore because still loading")
            return@launch
        }

        Log.d("VideoList", "Start loadMore at skip: $currentSkip")
        isLoading = true
        // Loading is published before the request is built, so observers see it before the flow
        // starts.
        _detailListVodResponse.value = TribunUiState.Loading

        val payload = TribunDetailListVodParam(
            skip = currentSkip,
            limit = limit,
            sortBy = null,
            filters = Filters(
                categoryXid = categoryXid
            )
        )
        proceedFlow(_detailListVodResponse) {
            // The offset moves only after the flow completes without error. Each page moves the
            // offset by 10.
            tribunDetailUseCase
                .getListVod(payload)
                .onCompletion { cause -> if (cause == null) currentSkip += limit }
        }
        // The guard is released once the page has arrived or failed, so no overlapping call reads
        // the same offset.
        isLoading = false
    }

    /**
     * A null response or null items list returns early and leaves videoData unchanged.
     */
    fun appendVideoData(newData: TribunListVodResponse?) {
        val currentList = _videoData.value.items.toMutableList()

        Log.d("VideoList", "Current list size before append: ${currentList.size}")

        // Missing text fields become empty strings, publishedOffset becomes 0 and isSponsored
        // becomes false. proxy is always empty, and absent nested objects stay null.
        val newVideos = newData?.items?.map {
            VideoWrapperVertical(
                xid = it.xid ?: "",
                fileName = it.video?.fileName ?: "",
                url = it.video?.url ?: "",
                proxy = "",
                name = it.name ?: "",
                slug = it.slug ?: "",
                description = it.description ?: "",
                category = it.category?.toParcelable(),
                tags = it.tags?.map { tag -> tag.toParcelable() },
                host = it.host?.toParcelable(),
                editor = it.editor?.toParcelable(),
                producer = it.producer?.toParcelable(),
                cover = it.cover?.toParcelable(),
                video = it.video?.toParcelable(),
                videoPlayback = it.playback?.hls?.toParcelable(),
                publishedAt = it.publishedAt ?: "",
                publishedOffset = it.publishedOffset ?: 0,
                totalViews = it.totalViews ?: "",
                region = it.region?.toParcelable(),
                isSponsored = it.isSponsored ?: false,
                status = it.status?.toParcelable(),
                createdAt = it.createdAt ?: "",
                updatedAt = it.updatedAt ?: "",
                modifiedBy = it.modifiedBy?.toParcelable(),
                version = it.version ?: ""
            )
        } ?: return
        Log.d("VideoList", "New videos to append: ${newVideos.size}")

        currentList.addAll(newVideos)
        // distinctBy keeps the first item for each xid, so a page that overlaps the current list
        // adds only new videos. Items with a missing xid all get the same default and collapse
        // into one. indexItemClicked is carried over unchanged.
        _videoData.value = VideoData(
            currentList.distinctBy { it.xid },
            _videoData.value.indexItemClicked
        )
        // This logs the size before duplicates are removed, so it can be larger than the list that
        // was published.
        Log.d("VideoList", "Current list size after append: ${currentList.size}")
    }
}
