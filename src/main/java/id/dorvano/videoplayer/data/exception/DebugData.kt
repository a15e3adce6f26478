package id.dorvano.videoplayer.data.exception

import kotlinx.serialization.Serializable

/**
 * The "data" object of an API error body. Nothing in it is read; its keys are skipped on decoding.
 */
@Serializable
class DebugData
