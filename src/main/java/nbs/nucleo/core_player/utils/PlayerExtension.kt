/*
 * Turns raw player values into readable text for logs or error messages. toPlayerStateName names
 * an integer playback state, and getPlaybackStateDetail turns an error-code name into a short
 * English sentence. Both are plain lookups in a when expression that hold no state and end in a
 * fallback branch, so any input returns a string and nothing throws. The two are independent, and
 * neither calls the other.
 */
package nbs.nucleo.core_player.utils

/**
 * Only 1 through 4 have names; for example, 2 gives STATE_BUFFERING. 0, 5, negative numbers and
 * any other Int all give STATE_UNKNOWN, so a new state value shows up as unknown until a branch is
 * added here.
 */
fun Int.toPlayerStateName(): String =
    when (this) {
        1 -> "STATE_IDLE"
        // The player does nothing.

        2 -> "STATE_BUFFERING"
        // The player is loading, building, or rebuffering.

        3 -> "STATE_READY"
        // The player is ready to play.

        4 -> "STATE_ENDED"
        // The player finished playback.

        else -> "STATE_UNKNOWN"
        // Fallback for unexpected states.
    }

/**
 * Works on the name of an error code, not its number, so the caller must pass the code already
 * turned into its name. Matching is exact and case-sensitive: ERROR_CODE_TIMEOUT gets its
 * sentence, while error_code_timeout or a name with trailing spaces falls to the fallback.
 */
fun String.getPlaybackStateDetail(): String {

    // Each known code maps to one fixed sentence. Anything unmatched comes back with a prefix, so
    // ERROR_CODE_FOO yields Unknown error: ERROR_CODE_FOO and the original name stays in the
    // message.
    return when (this) {
        "ERROR_CODE_DRM_UNSPECIFIED" ->
            "Unspecified DRM error."

        "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED" ->
            "DRM license acquisition failed."

        "ERROR_CODE_DRM_LICENSE_EXPIRED" ->
            "DRM license has expired."

        "ERROR_CODE_DRM_SYSTEM_ERROR" ->
            "Internal DRM system error."

        "ERROR_CODE_DRM_CONTENT_ERROR" ->
            "DRM content error (invalid keys or license)."

        "ERROR_CODE_DRM_DISALLOWED_OPERATION" ->
            "DRM operation not allowed."

        "ERROR_CODE_DRM_DEVICE_REVOKED" ->
            "Device has been revoked by DRM provider."

        "ERROR_CODE_DRM_PROVISIONING_FAILED" ->
            "DRM provisioning failed."

        "ERROR_CODE_DRM_SCHEME_UNSUPPORTED" ->
            "DRM scheme not supported on this device."

        "ERROR_CODE_IO_UNSPECIFIED" ->
            "An unspecified I/O error occurred."

        "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED" ->
            "Network connection failed. Check connectivity on source and device"

        "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT" ->
            "Network request timed out."

        "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE" ->
            "Invalid HTTP Content-Type received. Expected video content."

        "ERROR_CODE_IO_BAD_HTTP_STATUS" ->
            "Bad HTTP status code received (4xx or 5xx)."

        "ERROR_CODE_IO_FILE_NOT_FOUND" ->
            "Media file not found."

        "ERROR_CODE_IO_NO_PERMISSION" ->
            "No permission to access media file."

        "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED" ->
            "Cleartext HTTP traffic is blocked. Use HTTPS or allow cleartext."

        "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE" ->
            "Attempted to read outside valid file range."

        "ERROR_CODE_PARSING_CONTAINER_MALFORMED" ->
            "Media container is malformed or corrupted."

        "ERROR_CODE_PARSING_MANIFEST_MALFORMED" ->
            "Manifest file (HLS/DASH) is malformed."

        "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED" ->
            "Media container format is not supported."

        "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED" ->
            "Manifest format is not supported."

        "ERROR_CODE_DECODER_INIT_FAILED" ->
            "Decoder failed to initialize (codec not found)."

        "ERROR_CODE_DECODER_QUERY_FAILED" ->
            "Failed to query available decoders."

        "ERROR_CODE_DECODING_FAILED" ->
            "Decoder failed during media decoding."

        "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES" ->
            "Media format exceeds device capabilities."

        "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED" ->
            "Media format is not supported by any decoder."

        "ERROR_CODE_AUDIO_TRACK_INIT_FAILED" ->
            "Failed to initialize audio track."

        "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED" ->
            "Failed to write audio data to audio track."

        "ERROR_CODE_REMOTE_ERROR" ->
            "Remote component (e.g., decoder or DRM) returned an error."

        "ERROR_CODE_BEHIND_LIVE_WINDOW" ->
            "Player fell behind the live stream window. Try seeking to live position."

        "ERROR_CODE_TIMEOUT" ->
            "Operation timed out (network, decoder, or async task)."

        "ERROR_CODE_FAILED_RUNTIME_CHECK" ->
            "A runtime check failed inside the player (invalid input or bug)."

        "ERROR_CODE_UNSPECIFIED" ->
            "Unspecified error occurred. Check the stacktrace for more details."
        else -> "Unknown error: $this"
    }
}
