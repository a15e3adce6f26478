/*
 * Keeps the gallery list and the user's ordered selection for a post's media picker. Pages of
 * files come from PostMediaProvider through fetchFromRepository, which the base pagination class
 * drives, while init collects fetchFlow and passes each result to handleData. The selection maps
 * each file to its 1-based position and stays gapless: adding appends at size + 1 and removing
 * shifts later positions down by one. mediaType must be set before a fetch returns anything.
 */
package mobile.android.tribun.tribun_me.screen.post.viewmodel

import android.net.Uri

import androidx.lifecycle.viewModelScope

import coil3.ImageLoader

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import mobile.android.tribun.tribun_me.base.BasePaginationViewModel
import mobile.android.tribun.tribun_me.screen.post.utils.MediaFile
import mobile.android.tribun.tribun_me.screen.post.utils.MediaType
import mobile.android.tribun.tribun_me.screen.post.utils.PostMediaProvider

class PostMediaPickerViewModel @Inject constructor(
    private val mediaProvider: PostMediaProvider,
    val imageLoader: ImageLoader,
) : BasePaginationViewModel<List<MediaFile>, MediaFile>() {

    companion object {
        private const val PAGINATION_LIMIT = 100
    }

    var mediaType: MediaType? = null
    override val paginationLimit: Int = PAGINATION_LIMIT
    override val data: MutableStateFlow<List<MediaFile>> = MutableStateFlow(emptyList())
    val fetchedMedias = data.asStateFlow()
    private val _selectedMedias: MutableStateFlow<Map<MediaFile, Int>> =
        MutableStateFlow(emptyMap())
    val selectedMedias: StateFlow<Map<MediaFile, Int>> =
        _selectedMedias.asStateFlow()

    init {
        viewModelScope.launch {
            // collectLatest cancels the handling of a result still in progress when a newer one
            // arrives.
            fetchFlow.collectLatest { fetchedData ->
                handleData(fetchedData)
            }
        }
    }

    override suspend fun fetchFromRepository(): List<MediaFile> {
        // The offset is the number of files already loaded, so each page continues after the last;
        // with 100 loaded, the next call asks from offset 100 with a limit of 100. With no
        // mediaType set, the page is empty.
        return mediaProvider.getMediasFromStorage(
            mediaType = mediaType ?: return emptyList(),
            offset = fetchedMedias.value.size,
            offsetLimit = paginationLimit,
        )
    }

    fun addMediaBasedOnExistingPostSize(mediaFile: MediaFile, savedMediasSize: Int) {
        // At most four media per post, counting the ones already saved
        if (selectedMedias.value.size + savedMediasSize < 4)
            // The new file takes the next position, so with two selected it becomes 3; with one
            // saved and three selected, the check fails and nothing is added.
            _selectedMedias.update { current ->
                current + (mediaFile to selectedMedias.value.size + 1)
            }
    }

    /** Selects the media, or deselects it when it is already selected. */
    fun toggleSelectMedia(mediaFile: MediaFile, savedMediasSize: Int) {
        if (selectedMedias.value.containsKey(mediaFile)) {
            removeMedia(mediaFile)
        } else {
            addMediaBasedOnExistingPostSize(mediaFile, savedMediasSize)
        }
    }

    fun removeMedia(mediaFile: MediaFile) {
        // Renumbering runs first because it reads the removed file's position from the current
        // map.
        updatePosition(mediaFile)
        _selectedMedias.update { current ->
            current - mediaFile
        }
    }

    private fun updatePosition(mediaFile: MediaFile) {
        val medias = selectedMedias.value.toMutableMap()
        // A file that is not selected leaves the map unchanged.
        val index = medias[mediaFile] ?: return
        medias.remove(mediaFile)
        // Close the gap left by the removed media
        val renumberedMedias = medias.mapValues { (_, value) ->
            if (value > index) value - 1 else value
        }
        // With A=1, B=2, C=3, removing B yields A=1, C=2.
        _selectedMedias.update { renumberedMedias }
    }

    fun convertCameraResultToMediaFile(uri: Uri?): MediaFile? = mediaProvider.uriToMediaFileImage(uri)
}
