/*
 * Holds the editable state of a post composer as state flows: caption, mentioned users, location
 * and attached media. It uploads each picked file and sends the result as a new post or as an edit
 * of an existing one. Media are kept as an ordered key list (_mediaNames) plus a map from key to
 * upload item; fresh uploads use a random UUID key, while prefilled media use the file's name.
 * populatePostContent records the loaded post once, and later setters call checkIfPostEdited to
 * compare against that snapshot and recompute the post-button flag. Submission reads the flows at
 * call time, so media still uploading are left out of the request.
 */
package mobile.android.tribun.tribun_me.screen.post

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mobile.android.tribun.nucleo_security.encryption.EncryptPreference
import mobile.android.tribun.tribun_me.analytics.TrackTribunMe
import mobile.android.tribun.tribun_me.data.pref.NbsXTribunPreference
import mobile.android.tribun.tribun_me.data.repository.post.PostRepository
import mobile.android.tribun.tribun_me.data.request.post.MediaPost
import mobile.android.tribun.tribun_me.data.request.post.Mentioned
import mobile.android.tribun.tribun_me.data.request.post.PostRequestParam
import mobile.android.tribun.tribun_me.data.response.feeds.Location
import mobile.android.tribun.tribun_me.data.response.feeds.Post
import mobile.android.tribun.tribun_me.data.response.post.user.UserItem
import mobile.android.tribun.tribun_me.data.service.ApiException
import mobile.android.tribun.tribun_me.screen.post.model.LocationMetaData
import mobile.android.tribun.tribun_me.screen.post.model.MediaUploadItem
import mobile.android.tribun.tribun_me.screen.post.model.PostUiState
import mobile.android.tribun.tribun_me.screen.post.model.UploadMediaErrorType
import mobile.android.tribun.tribun_me.screen.post.utils.MediaFile
import mobile.android.tribun.tribun_me.screen.post.utils.MediaFormatHandler
import mobile.android.tribun.tribun_me.screen.post.utils.ResultType
import mobile.android.tribun.tribun_me.utils.getValueOrZero
import mobile.android.tribun.tribun_me.utils.validateErrorCode

/**
 * Every coroutine here runs in viewModelScope. Pending uploads, the post request and the toast
 * timer are therefore cancelled when the view model is cleared.
 */
@HiltViewModel
class PostViewModel @Inject constructor(
    private val postRepository: PostRepository,
    private val nbsXTribunPreference: NbsXTribunPreference,
    private val trackerTribunMe: TrackTribunMe
) : ViewModel() {

    /**
     * Fields are changed only through update with copy. Jobs that touch different fields, such as
     * resultType and uploadMediaErrorType, keep each other's changes.
     */
    private val _uiState = MutableStateFlow(PostUiState())
    val uiState: StateFlow<PostUiState> = _uiState.asStateFlow()

    private val _text = MutableStateFlow("")
    val text: StateFlow<String> = _text.asStateFlow()

    private val _location = MutableStateFlow<LocationMetaData?>(null)
    val location: StateFlow<LocationMetaData?> = _location.asStateFlow()

    private val _tags = MutableStateFlow<List<UserItem>>(emptyList())
    val tags: StateFlow<List<UserItem>> = _tags.asStateFlow()

    /**
     * Holds upload state per key, while display and request order come from _mediaNames. Both
     * collections must gain and lose the same keys together.
     */
    private val _mediaUploadItems = MutableStateFlow<Map<String, MediaUploadItem>>(emptyMap())
    val mediaUploadItems: StateFlow<Map<String, MediaUploadItem>> = _mediaUploadItems.asStateFlow()

    private val _mediaNames = MutableStateFlow<List<String>>(emptyList())
    val mediaNames: StateFlow<List<String>> = _mediaNames.asStateFlow()

    /**
     * True when text, tags, location or uploaded media names differ from the snapshot taken in
     * populatePostContent.
     */
    private val _isPostEdited = MutableStateFlow(false)
    val isPostEdited: StateFlow<Boolean> = _isPostEdited.asStateFlow()

    /**
     * Current toast auto-dismiss timer, kept so that a new size error can restart it.
     */
    private var errorPostJob: Job? = null

    /**
     * In-flight create or edit request; a new call cancels it so only the latest submission sets
     * resultType.
     */
    private var postJob: Job? = null

    /**
     * Lets populatePostContent run once per view model, so a repeated call does not append the
     * same tags and media again.
     */
    private var isPopulated = false

    /**
     * The original* fields stay empty or null for a new post, so any entered content counts as an
     * edit.
     */
    private var originalText = ""

    private var originalTags: List<UserItem> = emptyList()

    private var originalLocation: LocationMetaData? = null

    private var originalMediaNames: List<String> = emptyList()

    /**
     * The placeholder with isUploading true is added before the request, so the item shows at once
     * and counts toward the four-item limit. On success the server fileName is stored only if the
     * key is still in the map, so media removed during upload are not re-added. On a failed
     * response or an exception, the placeholder is dropped from both collections and no toast is
     * shown.
     */
    private fun uploadMedia(media: MediaFile) {
        viewModelScope.launch(Dispatchers.IO) {
            val tempNameItem = generateRandomXid()
            val resultData = MediaUploadItem(media = media, isUploading = true)
            _mediaNames.update { names -> names + tempNameItem }
            _mediaUploadItems.update { map ->
                map + (tempNameItem to resultData)
            }
            try {
                val response = postRepository.uploadMedia(media)
                if (response.isSuccessful) {
                    _mediaUploadItems.update { map ->
                        if (tempNameItem !in map) map
                        else map + (tempNameItem to resultData.copy(uploadName = response.fileName, isUploading = false))
                    }
                } else {
                    _mediaUploadItems.update { map ->
                        map - tempNameItem
                    }
                    _mediaNames.update { names -> names - tempNameItem }
                }
            } catch (e: Exception) {
                _mediaNames.update { names -> names - tempNameItem }
                _mediaUploadItems.update { map ->
                    map - tempNameItem
                }
            } finally {
                // Runs on every outcome. With four names present, 4 < 4 is false, so adding more
                // media is disabled; after one removal, 3 < 4 re-enables it.
                checkAndUpdateAllowedToAddMediaStatus(mediaNames.value.size < 4)
                checkIfPostEdited()
            }
        }
    }

    /**
     * An empty xid creates a new post; otherwise the post with that xid is edited, and version is
     * parsed with toIntOrNull and passed through getValueOrZero.
     */
    fun createOrEditPostBasedOnXidAvailability(xid: String, version: String) {
        // Cancelling first means a double tap sends the latest state only, while the first
        // request's coroutine ends.
        postJob?.cancel()
        postJob = null
        postJob = viewModelScope.launch(Dispatchers.IO) {
            _uiState.update { it.copy(resultType = ResultType.LOADING) }
            try {
                // Walks mediaNames to keep the user's order, skipping items with no uploadName
                // yet. Example: names [a, b] with b still uploading yield a single MediaPost for
                // a's fileName.
                val medias = mediaNames.value.mapNotNull { name ->
                    val media = mediaUploadItems.value[name]?.uploadName
                    if (media.isNullOrEmpty()) {
                        null
                    } else {
                        MediaPost(fileName = media)
                    }
                }
                val postText = text.value
                val loc = location.value?.let { Location(it.name, it.latitude, it.longitude) }
                // With no tags, mentioned is sent as null rather than an empty list.
                val mentioned = tags.value.map { user ->
                    Mentioned(user.xid)
                }.ifEmpty { null }
                if (xid.isEmpty()) {
                    postRepository.post(
                        postRequestParam = PostRequestParam(
                            caption = postText,
                            location = loc,
                            media = medias,
                            mentioned = mentioned
                        )
                    )
                } else {
                    postRepository.editPost(
                        postRequestParam = PostRequestParam(
                            caption = postText,
                            location = loc,
                            media = medias,
                            mentioned = mentioned,
                            version = version.toIntOrNull().getValueOrZero()
                        ), postXid = xid
                    )
                }
                // SUCCESS is reached only when the repository call returns without throwing; its
                // return value is not inspected here.
                _uiState.update { it.copy(resultType = ResultType.SUCCESS) }
            } catch (e: ApiException) {
                // An ApiException whose message passes validateErrorCode with "403" and "E_POST_1"
                // also sets isActive to false in the preference before FAIL is reported.
                if (e.message.validateErrorCode(
                        "403", "E_POST_1"
                    )
                ) {
                    nbsXTribunPreference.isActive = false
                }
                _uiState.update { it.copy(resultType = ResultType.FAIL) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _uiState.update { it.copy(resultType = ResultType.FAIL) }
            }
        }
    }

    fun setTags(newTags: List<UserItem>) {
        _tags.update { newTags }
        checkIfPostEdited()
    }

    /**
     * Input longer than TEXT_MAX_LIMIT is dropped whole and the old text is kept; a 1201-char
     * paste leaves the caption unchanged. Here any media name, even one still uploading, enables
     * the button.
     */
    fun setTextAndUpdatePostBtnStatus(newText: String) {
        if (newText.length <= TEXT_MAX_LIMIT) {
            _text.update { newText }
            checkAndUpdatePostBtnStatus(
                newText.isNotEmpty() || tags.value.isNotEmpty() || location.value != null || mediaNames.value.isNotEmpty()
            )
            // This call recomputes the button flag again, counting only media that already have an
            // uploadName, so its result wins.
            checkIfPostEdited()
        }
    }

    fun setLocation(location: LocationMetaData?) {
        _location.update { location }
        checkIfPostEdited()
    }

    /**
     * Each file is checked on its own: oversized ones raise a toast, and valid ones start separate
     * upload coroutines. The checkIfPostEdited call runs before those uploads finish, and each
     * upload's finally block refreshes the flags later.
     */
    fun validateSizeAndAddMediaIfValid(newMedias: List<MediaFile>) {
        newMedias.forEach { media ->
            if (validateSelectedMediaSize(media)) {
                uploadMedia(
                    media = media
                )
            } else {
                setErrorToastStateAndAutoDismiss(media.isImage())
            }
        }
        checkIfPostEdited()
    }

    /**
     * Removes the key from both collections; an upload still running for that key then finds it
     * missing and does not restore it.
     */
    fun removeMedia(mediaName: String) {
        _mediaUploadItems.update { map ->
            map - mediaName
        }
        _mediaNames.update { names -> names - mediaName }
        checkAndUpdateAllowedToAddMediaStatus(mediaNames.value.size < 4)
        checkIfPostEdited()
    }

    /**
     * Several oversized files in one batch restart the timer, so only the last error type shows,
     * for DISMISS_DURATION_MS (2000 ms). This job runs on the main dispatcher.
     */
    private fun setErrorToastStateAndAutoDismiss(isImage: Boolean) {
        val errorState = if (isImage) {
            UploadMediaErrorType.ImageSizeError
        } else {
            UploadMediaErrorType.VideoSizeError
        }
        errorPostJob?.cancel()
        errorPostJob = null
        errorPostJob = viewModelScope.launch {
            _uiState.update {
                it.copy(uploadMediaErrorType = errorState)
            }
            delay(DISMISS_DURATION_MS)
            _uiState.update {
                it.copy(uploadMediaErrorType = UploadMediaErrorType.None)
            }
        }
    }

    /**
     * Skips the write when the flag already holds the value.
     */
    private fun checkAndUpdatePostBtnStatus(isAllValid: Boolean) {
        if (isAllValid != uiState.value.isPostBtnEnabled) {
            _uiState.update { it.copy(isPostBtnEnabled = isAllValid) }
        }
    }

    private fun checkAndUpdateAllowedToAddMediaStatus(isValid: Boolean) {
        if (isValid != uiState.value.isAllowedToAddMedia) {
            _uiState.update { it.copy(isAllowedToAddMedia = isValid) }
        }
    }

    /**
     * Limits are in bytes: 20 × 1024 × 1024 = 20971520 for images and 50 × 1024 × 1024 = 52428800
     * for videos. A file exactly at the limit passes.
     */
    private fun validateSelectedMediaSize(media: MediaFile): Boolean {
        return if (media.isImage()) {
            media.size <= MAX_IMAGES_SIZE_BYTES
        } else {
            media.size <= MAX_VIDEOS_SIZE_BYTES
        }
    }

    /**
     * A null post only marks the state as populated, so edit detection compares against the empty
     * originals.
     */
    fun populatePostContent(post: Post?) {
        if (isPopulated) return

        if (post == null) {
            _isPostEdited.value = false
            isPopulated = true
            return
        }

        // Keep the original values to detect later edits of the post
        originalText = post.caption.orEmpty()
        originalTags = post.mentioned
            ?.map { UserItem(it.xid, it.fullName) }
            .orEmpty()

        // Location is kept only with non-null, non-zero coordinates and a non-empty name, so a
        // latitude of 0.0 counts as no location. The current location at 284 uses the same rule,
        // so unchanged original and current values compare equal.
        originalLocation = post.location?.takeIf {
            it.latitude != null && it.latitude != 0.0 && it.longitude != null && it.longitude != 0.0 &&
                !it.name.isNullOrEmpty()
        }?.let {
            LocationMetaData(
                name = it.name.orEmpty(), latitude = it.latitude ?: 0.0, longitude = it.longitude ?: 0.0
            )
        }

        // Server file names, later compared with the uploadName values of current items.
        originalMediaNames = post.media?.map { it.fileName }.orEmpty()

        _text.update { post.caption.orEmpty() }

        post.mentioned?.forEach { mentioned ->
            _tags.update { it + UserItem(mentioned.xid, mentioned.fullName) }
        }

        post.location?.let { loc ->
            if (loc.latitude != null && loc.latitude != 0.0 &&
                loc.longitude != null && loc.longitude != 0.0
            ) {
                if (!loc.name.isNullOrEmpty()) {
                    _location.update {
                        LocationMetaData(
                            name = loc.name,
                            latitude = loc.latitude!!,
                            longitude = loc.longitude!!
                        )
                    }
                }
            }
        }

        // Prefilled media have uploadName set to the server fileName, so an edit sends them back
        // unchanged without uploading again.
        post.media?.forEach { mediaResult ->
            val mediaFile = MediaFile.fromNetwork(mediaResult)
            _mediaNames.update { names -> names + mediaFile.name }
            _mediaUploadItems.update { map ->
                map + (mediaFile.name to MediaUploadItem(
                    media = mediaFile, uploadName = mediaResult.fileName, isUploading = false
                ))
            }
        }
        isPopulated = true
        checkAndUpdateAllowedToAddMediaStatus(mediaNames.value.size < 4)
        checkAndUpdatePostBtnStatus(
            text.value.isNotEmpty() || tags.value.isNotEmpty() || location.value != null || mediaNames.value.isNotEmpty()
        )
        // Reset last because nothing above calls checkIfPostEdited, and loaded content must start
        // out unedited.
        _isPostEdited.value = false // set false as new data population has done.
    }

    /**
     * Media are compared as sorted upload names, so reordering alone is not an edit, and items
     * still uploading are ignored. Example: original [x.jpg], current uploaded [x.jpg] plus one
     * uploading gives equalMedia true. Tags are compared as lists, in order.
     */
    private fun checkIfPostEdited() {
        val currentText = _text.value
        val currentTags = _tags.value
        val currentLocation = _location.value
        val currentMediaUploadItems = mediaUploadItems.value
        val currentMediaNames = currentMediaUploadItems.values.mapNotNull { it.uploadName }
        val equalText = currentText == originalText
        val equalTags = currentTags == originalTags
        val equalLocation = currentLocation == originalLocation
        val equalMedia = currentMediaNames.sorted() == originalMediaNames.sorted()
        _isPostEdited.value = !equalText || !equalTags || !equalLocation || !equalMedia
        checkAndUpdatePostBtnStatus(currentText.isNotEmpty() || currentTags.isNotEmpty() || currentLocation != null || currentMediaNames.isNotEmpty())
    }

    /**
     * Edits are tracked with the user id, full name and post id. New posts instead report whether
     * any photo, video or location is present.
     */
    fun trackOnCreatedOrEditedPost(
        isEdited: Boolean, postId: String, appContext: Context
    ) {
        viewModelScope.launch {
            if (isEdited) {
                trackerTribunMe.trackEditPostKol(
                    getDecryptUserId(appContext),
                    nbsXTribunPreference.userFullName.orEmpty(),
                    postId
                )
            } else {
                // Original names are typed by suffixes in the MediaFormatHandler lists, and
                // uploaded items by their media file type. Both are checked.
                val isVideo = originalMediaNames.any { name ->
                    MediaFormatHandler.supportedVideoFormat.any { name.endsWith(it) }
                } || mediaUploadItems.value.values.any { item ->
                    !item.uploadName.isNullOrEmpty() && !item.media.isImage()
                }

                val isImage = originalMediaNames.any { name ->
                    MediaFormatHandler.supportedImageFormats.any { name.endsWith(it) }
                } || mediaUploadItems.value.values.any { item ->
                    !item.uploadName.isNullOrEmpty() && item.media.isImage()
                }

                // A location counts if the current one or the loaded original is set.
                trackerTribunMe.trackAddPostKol(
                    getDecryptUserId(appContext),
                    nbsXTribunPreference.userFullName.orEmpty(),
                    anyPhotoExist = isImage,
                    anyVideoExist = isVideo,
                    anyLocationExist = location.value != null || originalLocation != null
                )
            }
        }
    }

    /**
     * Passes the context and the given key string to EncryptPreference's getDecryptUserId; a null
     * result becomes an empty string.
     */
    private fun getDecryptUserId(context: Context): String {
        return with(EncryptPreference) { getDecryptUserId(context, 
            "ENCRYPTION_KEY_PLACEHOLDER"
        ) }.orEmpty()
    }

    /**
     * A fresh UUID per upload gives two picks of the same file separate entries.
     */
    private fun generateRandomXid(): String {
        return UUID.randomUUID().toString()
    }

    companion object {
        const val MAX_VIDEOS_SIZE_BYTES = 52428800 // 50 MB in bytes
        const val MAX_IMAGES_SIZE_BYTES = 20971520 // 20 MB in bytes

        /**
         * Compared with String.length, which counts UTF-16 chars.
         */
        const val TEXT_MAX_LIMIT = 1200
        const val TEXT_WARNING_THRESHOLD = 20
        private const val MAX_IMAGES_SIZE_MB = 20
        private const val MAX_VIDEOS_SIZE_MB = 50
        private const val DISMISS_DURATION_MS = 2000L
    }
}
